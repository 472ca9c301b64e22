/*
 * Callback passing one language string through onClickLang.
 */
package com.welvanor.eteleetomomi.interfaces;

public interface LanguageListener {
    void onClickLang(String lang);
}
