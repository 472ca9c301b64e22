package com.welvanor.eteleetomomi.entities;

/**
 * One entry of assets/FontsName.json: the Persian and English display names and the file under
 * assets/fonts.
 */
public class Font
{
    private String name;
    private String en_name;
    private String regularName;

    public String getName() {
        return name;
    }

    public String getEn_name() {
        return en_name;
    }

    public String getRegularName() {
        return regularName;
    }
}
