/*
 * Translates section and setting names for the product "GROUPSHD7000" into localized text for the
 * product-settings display. setPropNames fills a map from raw names to resource keys, and
 * setResource supplies the Resource used to look those keys up. Both must be called before
 * formatting. Names not in the map come back unchanged.
 */
package com.zenrivio.GROUPSHD7000;

import com.zenrivio.epo.computermgmt.ui.extensions.ProductSettingsFormatterImpl;
import com.zenrivio.orion.core.util.resource.Resource;

import java.util.HashMap;
import java.util.Locale;

public class ProductSettingsFormatter extends ProductSettingsFormatterImpl {

    // member variables
    private Resource m_resource;
    /**
     * Keys are raw section or setting names, and values are resource keys; sections and settings
     * share this one map.
     */
    private HashMap m_propertyNames = new HashMap();

    /**
     * getResource
     *
     * @return Resource
     */
    public Resource getResource() {

        return m_resource;
    }

    /**
     * setResource
     * @param resource
     */
    public void setResource(Resource resource) {
        m_resource = resource;
    }

    /**
     * setPropNames
     *
     * @param strResId
     */
    public void setPropNames(String strResId) {

        // Top Level
        m_propertyNames.put("General",                   "gseprops.gnrl.name");
        // General ePO gseprops Keys
        m_propertyNames.put("szInstallDir",                             "gseprops.gnrl.installdir");
        // Lookups use HashMap key equality, so each key must match the reported name exactly,
        // including spaces and case. Calling setPropNames again only overwrites the same entries.
        m_propertyNames.put("PluginVersion",             "gseprops.gnrl.PluginVersion");
        m_propertyNames.put("Language",                           "gseprops.gnrl.Language");
        m_propertyNames.put("szDATVersion",                             "gseprops.gnrl.szDATVersion");
        m_propertyNames.put("szDATDate",                            "gseprops.gnrl.szDATDate");
        m_propertyNames.put("szProductVer",                               "gseprops.gnrl.szProductVer");
        m_propertyNames.put("szEngineVersion",                              "gseprops.gnrl.szEngineVersion");
        m_propertyNames.put("Anti-Spam Engine Version",     "gseprops.gnrl.ASEngineVersion");
        m_propertyNames.put("Anti-Spam Rules Version",      "gseprops.gnrl.ASRulesVersion");
        m_propertyNames.put("Anti-Spam Rules Date",         "gseprops.gnrl.ASRulesDate");
        m_propertyNames.put("LastSuccessfulPolicyEnforcement", "gseprops.gnrl.LastSuccessfulPolicyEnforcement");
        m_propertyNames.put("GS7MES LicenseType",			"gseprops.gnrl.GSELicenseType");
        m_propertyNames.put("GS7MES LicenseExpiryDate",		"gseprops.gnrl.GSELicenseExpiryDate");
        m_propertyNames.put("AntiSpam LicenseType",         "gseprops.gnrl.ASLicenseType"); 
        m_propertyNames.put("AntiSpam LicenseExpiryDate",    "gseprops.gnrl.ASLicenseExpiryDate");
        m_propertyNames.put("szExtraDATNames",                              "gseprops.gnrl.szExtraDATNames"); 
        m_propertyNames.put("szPatches",                            "gseprops.gnrl.szPatches");
        										
    }

    /**
     *  This method determines whether section name and setting name translation
     *  is possible for the product provided in the input parameter
     *
     *  @param strProductName
     */
    public boolean canFormatForThisProduct(String strProductName) {
        // Product names are compared exactly and case-sensitively.
        if (strProductName.equals("GROUPSHD7000")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     *  This method is for performing section name translation
     *
     */
    public String formatSectionName(String sectionName, Locale locale) {

        // For example, section "General" maps to key "gseprops.gnrl.name", whose text is then
        // fetched from m_resource for the given locale.
        if (m_propertyNames.containsKey(sectionName))
        {
        	return m_resource.getString(m_propertyNames.get(sectionName).toString(),locale);
        	 
        }else{
	        return sectionName;
        }
    }

    /**
     *  This method is for performing setting name translation
     *
     */
    public String formatSettingName(
            String sectionName, String settingName, Locale locale) {
    	 // Only the setting name is looked up; sectionName is ignored, so a setting name
    	 // translates the same way in every section.
    	 if (m_propertyNames.containsKey(settingName))
         {
         	return m_resource.getString(m_propertyNames.get(settingName).toString(),locale);
         	 
         }else{
 	        // An unmapped setting name is shown as received rather than being treated as an error.
 	        return settingName;
         }
    }

}
