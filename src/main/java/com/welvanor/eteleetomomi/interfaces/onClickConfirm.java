/*
 * Callback passing an int position through OnClickSubmit.
 */
package com.welvanor.eteleetomomi.interfaces;

public interface onClickConfirm {
    void OnClickSubmit(int position);
}
