/*
 * Forwards Aria download events to one DownloadHelper: setListener stores the helper, then
 * failures, completions and running updates go to its matching methods. The exception passed with
 * a failure is dropped.
 */
package com.quatato.xmini.ui.edit;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * 下载事件代理类
 **/
public final class DownloadHelper$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private DownloadHelper obj;

  @Override public void onTaskFail(final DownloadTask task, Exception e) {
    obj.onTaskFail(task);
  }

  @Override public void onTaskComplete(final DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override public void onTaskRunning(final DownloadTask task) {
    obj.running(task);
  }

  /**
   * 赋值需要注解的类
   */
  @Override public void setListener(Object obj) {
    this.obj = (DownloadHelper) obj;
  }
}
