/*
 * Backs a task manager list: items holds one TaskItemViewModel2 per row, bound through
 * item_task_manager with BR.item, and uiState exposes refreshing, load-more, loading and empty
 * flags. onCreate calls loadTaskList, which posts a signed request carrying statusFilter and hands
 * the reply to TaskManagerListObserver. loadTaskInfo requests one row's details by the id at that
 * position in listEntity and lets TaskItemLoadObserver replace that row. listEntity therefore has
 * to be filled before loadTaskInfo is called. onDestroy clears and nulls the list and the flags.
 */
package com.cynolix.bang.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;

import com.cynolix.bang.BR;
import com.cynolix.bang.R;
import com.cynolix.bang.base.BaseViewModel;
import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.binding.command.BindingCommand;
import com.cynolix.bang.databinding.TaskManagerBinding;
import com.cynolix.bang.entity.TaskManagerListEntity;
import com.cynolix.bang.service.ApiService;
import com.cynolix.bang.service.RetrofitClient;
import com.cynolix.bang.utils.APKVersionCodeUtils;
import com.cynolix.bang.utils.MD5;
import com.cynolix.bang.utils.RxUtils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class TaskListViewModel3 extends BaseViewModel {
   TaskManagerBinding binding;
   /**
    * The list is observable so the bound adapter sees each set, such as when TaskItemLoadObserver
    * replaces a row.
    */
   public ObservableList<TaskItemViewModel2> items;
   public ItemBinding<TaskItemViewModel2> itemBinding;
   public BindingCommand primaryCommand;
   public BindingCommand secondaryCommand;
   public ObservableFlags uiState;
   /**
    * Status code sent with each list request. It stays 0 when the constructor's status string
    * matches no branch, since an int field defaults to 0.
    */
   private int statusFilter;
   TaskManagerListEntity listEntity;

   public TaskListViewModel3(Context context, TaskManagerBinding host, String status) {
      super(context);
      this.items = new ObservableArrayList<>();
      this.itemBinding = ItemBinding.of(BR.item, R.layout.item_task_manager);
      this.uiState = new ObservableFlags();
      // primaryCommand runs RefreshAction and secondaryCommand runs NoopAction; each action holds
      // this view model.
      this.primaryCommand = new BindingCommand(new RefreshAction(this));
      this.secondaryCommand = new BindingCommand(new NoopAction(this));
      this.binding = host;
      if(status.equals("")) {
         this.statusFilter = 0;
      } else if(status.equals("")) {
         this.statusFilter = 1;
      } else if(status.equals("")) {
         this.statusFilter = 2;
      }

   }

   @Override
   public void onCreate() {
      super.onCreate();
      this.loadTaskList();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Clearing before nulling empties any bound adapter first. Afterwards items is null, so a
      // later TaskItemLoadObserver reply fails on set, and its catch only prints the exception.
      this.items.clear();
      this.items = null;
      this.uiState = null;
   }

   public void loadTaskList() {
      JSONObject object = new JSONObject();

      try {
         // Seconds timestamp shared by the body and the signature; for example, 1700000000123 ms
         // gives 1700000000.
         long timestamp = System.currentTimeMillis() / 1000L;
         object.put("sessKey", UserManager.getSessKey());
         object.put("status", this.statusFilter);
         object.put("timestamp", timestamp);
         object.put("uid", UserManager.getUId());
         object.put("", APKVersionCodeUtils.getVerNo(this.context));
         // The sign source is key-value pairs joined with no separator. sessKey abc, timestamp
         // 1700000000 and uid 42 give sessKeyabctimestamp1700000000uid42, followed by the app
         // version. status is not part of it.
         StringBuffer signSource = new StringBuffer();
         StringBuilder part = new StringBuilder();
         part.append("sessKey");
         part.append(UserManager.getSessKey());
         signSource.append(part.toString());
         part = new StringBuilder();
         part.append("timestamp");
         part.append(timestamp);
         signSource.append(part.toString());
         part = new StringBuilder();
         part.append("uid");
         part.append(UserManager.getUId());
         signSource.append(part.toString());
         part = new StringBuilder();
         part.append("");
         part.append(APKVersionCodeUtils.getVerNo(this.context));
         signSource.append(part.toString());
         object.put("sign", MD5.SimpleEncrypt(signSource.toString()));
      } catch (Exception e) {
         e.printStackTrace();
      }

      // The request is bound to the lifecycle and is scheduled and exception-mapped by RxUtils;
      // TaskManagerListObserver handles the list reply.
      RetrofitClient.getInstance().create(ApiService.class).getReleaseTaskList(RequestBody.create(MediaType.parse("application/json"), object.toString())).compose(RxUtils.bindToLifecycle(this.context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new TaskManagerListObserver(this));
   }

   public void loadTaskInfo(int position) {
      JSONObject object = new JSONObject();

      try {
         long timestamp = System.currentTimeMillis() / 1000L;
         // The row id is read from listEntity at the same position, so position must index both
         // listEntity's data and items. A null listEntity or an out-of-range position throws
         // inside this try, which only prints the exception, so the request is then sent with an
         // empty JSON body.
         object.put("", ((TaskManagerListEntity.DataBean)this.listEntity.getData().get(position)).getId());
         object.put("sessKey", UserManager.getSessKey());
         object.put("timestamp", timestamp);
         object.put("uid", UserManager.getUId());
         object.put("", APKVersionCodeUtils.getVerNo(this.context));
         StringBuffer signSource = new StringBuffer();
         StringBuilder part = new StringBuilder();
         part.append("sessKey");
         part.append(UserManager.getSessKey());
         signSource.append(part.toString());
         part = new StringBuilder();
         part.append("timestamp");
         part.append(timestamp);
         signSource.append(part.toString());
         part = new StringBuilder();
         part.append("uid");
         part.append(UserManager.getUId());
         signSource.append(part.toString());
         part = new StringBuilder();
         part.append("");
         part.append(APKVersionCodeUtils.getVerNo(this.context));
         signSource.append(part.toString());
         object.put("sign", MD5.SimpleEncrypt(signSource.toString()));
      } catch (Exception e) {
         e.printStackTrace();
      }

      // The position is passed along so TaskItemLoadObserver replaces the same row that was
      // requested.
      RetrofitClient.getInstance().create(ApiService.class).getReleaseTaskInfo(RequestBody.create(MediaType.parse("application/json"), object.toString())).compose(RxUtils.bindToLifecycle(this.context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new TaskItemLoadObserver(this, position));
   }

   /**
    * Flags the layout binds to; each one starts false.
    */
   public class ObservableFlags {
      public ObservableBoolean isRefreshing = new ObservableBoolean(false);
      public ObservableBoolean loadMoreDone = new ObservableBoolean(false);
      public ObservableBoolean isLoading = new ObservableBoolean(false);
      public ObservableBoolean isEmpty = new ObservableBoolean(false);
   }
}
