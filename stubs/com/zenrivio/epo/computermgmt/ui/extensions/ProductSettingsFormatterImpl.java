// Stand-in for the ePO server's base of a product's property-name formatter.
package com.zenrivio.epo.computermgmt.ui.extensions;

import java.util.Locale;

public abstract class ProductSettingsFormatterImpl {

    public abstract boolean canFormatForThisProduct(String strProductName);

    public abstract String formatSectionName(String sectionName, Locale locale);

    public abstract String formatSettingName(String sectionName, String settingName, Locale locale);
}
