package com.calvatro.gravidasafeuser.main;

class ServiceInitTask implements Runnable {

    final GService service;

    ServiceInitTask(GService s) {
        this.service = s;
    }

    @Override
    public void run() {
        AppManager.getInstance().start();
    }
}
