/*
 * Abstract base for a layout with an image, a LineBreakLayout and three text views, all exposed as
 * final public fields, together with a bindable AuditRecordViewModel. A concrete subclass passes
 * in the views it has located. The constructor first sets up ViewDataBinding with the binding
 * component, root and local field count, then stores each view in its field.
 */
package com.cynolix.bang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynolix.bang.viewmodel.AuditRecordViewModel;
import com.cynolix.bang.widget.LineBreakLayout;

public abstract class LineBreakBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LineBreakLayout lineBreak;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @Bindable
  protected AuditRecordViewModel viewModel;

  protected LineBreakBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LineBreakLayout lineBreak, TextView firstText, TextView secondText,
      TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.lineBreak = lineBreak;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
