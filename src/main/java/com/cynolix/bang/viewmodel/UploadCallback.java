package com.cynolix.bang.viewmodel;

class UploadCallback implements c.j.a.e.c_2 {
    final TaskItemViewModel2 owner;

    UploadCallback(TaskItemViewModel2 owner) {
        this.owner = owner;
    }

    public void a(int what, int progress, long count, long speed) {}

    public void a(int what, boolean resumed, long rangeSize, c.j.a.f_2 headers, long totalLength) {}

    public void a(int what, String result) {
        owner.handler.sendEmptyMessage(1);
    }

    public void a(int what, Exception exception) {
        owner.handler.sendEmptyMessage(2);
    }

    public void a(int what) {}

}
