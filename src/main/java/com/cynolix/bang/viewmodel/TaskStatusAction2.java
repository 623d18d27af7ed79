/*
 * Runs the action that matches a task row's current status. Statuses 2 and 31 call cancelTask(0)
 * and status 36 calls cancelTask(1). Status 12 opens TaskReportActivity with submit_type appeal
 * and status 20 with submit_type plea, both passing the task id as complete_id. Every other
 * status, including 1, 3, 10 and 11, does nothing.
 */
package com.cynolix.bang.viewmodel;

import android.os.Bundle;

import com.cynolix.bang.binding.command.BindingAction;
import com.cynolix.bang.ui.activity.TaskReportActivity;

class TaskStatusAction2 implements BindingAction {
   final TaskItemViewModel owner;

   TaskStatusAction2(TaskItemViewModel owner) {
      this.owner = owner;
   }

   @Override
   public void call() {
      int status = this.owner.task.getStatus();
      switch(status) {
      case 1:
         break;
      case 2:
         this.owner.cancelTask(0);
         break;
      case 3:
         break;
      case 10:
      case 11:
         break;
      case 12:
         Bundle appealBundle = new Bundle();
         appealBundle.putInt("complete_id", this.owner.task.getId());
         appealBundle.putString("submit_type", "appeal");
         this.owner.startActivity(TaskReportActivity.class, appealBundle);
         break;
      default:
         // Values not matched by the first switch fall through to this second one; for example, 36
         // reaches here and calls cancelTask(1).
         switch(status) {
         case 20:
            Bundle pleaBundle = new Bundle();
            pleaBundle.putInt("complete_id", this.owner.task.getId());
            pleaBundle.putString("submit_type", "plea");
            this.owner.startActivity(TaskReportActivity.class, pleaBundle);
            break;
         case 31:
            this.owner.cancelTask(0);
            break;
         case 36:
            this.owner.cancelTask(1);
            break;
         default:
            break;
         }
      }

   }
}
