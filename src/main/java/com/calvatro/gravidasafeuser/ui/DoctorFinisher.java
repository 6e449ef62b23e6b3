/*
 * Runnable that closes the doctor screen by calling its finish method.
 */
package com.calvatro.gravidasafeuser.ui;

class DoctorFinisher implements Runnable {
  final DoctorUI ui;

  DoctorFinisher(DoctorUI ui) {
    this.ui = ui;
  }

  @Override
  public void run() {
    ui.finish();
  }
}
