/*
 * Runnable whose only work is AppManager.start, so startup can be scheduled as a task.
 */
package com.calvatro.gravidasafeuser.main;

class ServiceInitTask implements Runnable {

    final GService service;

    ServiceInitTask(GService service) {
        this.service = service;
    }

    @Override
    public void run() {
        AppManager.getInstance().start();
    }
}
