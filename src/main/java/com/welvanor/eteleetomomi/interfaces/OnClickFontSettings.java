/*
 * Callback passing one Font entry through onClickFontType.
 */
package com.welvanor.eteleetomomi.interfaces;

import com.welvanor.eteleetomomi.entities.Font;

public interface OnClickFontSettings {
    void onClickFontType(Font font);
}
