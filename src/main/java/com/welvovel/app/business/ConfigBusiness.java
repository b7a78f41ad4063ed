package com.welvovel.app.business;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.reflect.TypeToken;
import com.welvovel.app.App;
import com.welvovel.app.model.FuncHomeModel;
import com.welvovel.app.utils.DataManager;
import com.welvovel.app.utils.ExtensionsKt;
import com.welvovel.app.utils.Log;
import com.welvovel.app.network.api.response.ConfigModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The server's config, as the last getConfig stored it (PREF_HAS_CONFIG, PREF_LIST_CONFIG,
 * PREF_LIST_FUNC_HOME), read back by updateConfig. Each value is looked up by its configName;
 * a value the server config lacks is taken from Firebase Remote Config once initFirebaseConfig
 * has fetched it. Java, because callers read it both as properties and as getters
 * (instance / getInstance(), aliasMovitel / getAliasMovitel()).
 */
public class ConfigBusiness {

    public static final ConfigBusiness instance = new ConfigBusiness();

    public static ConfigBusiness getInstance() {
        return instance;
    }

    /**
     * This build's revision, the one regDevice sends.
     */
    private static final String REVISION = "146";

    private final Map<String, String> config = new HashMap<>();
    private final Map<String, String> firebaseConfig = new HashMap<>();
    private ArrayList<FuncHomeModel> listFuncHome = new ArrayList<>();

    private boolean hasConfig = false;
    private boolean reviewUpStore = false;
    private boolean mustUpdate = false;
    private boolean optionUpdate = false;

    private ConfigBusiness() {
    }

    public void initBusiness() {
        Log.INSTANCE.d(getClass().getCanonicalName() + " init");
        updateConfig();
    }

    /**
     * Reads the stored config again and works out the update and store-review flags from it, then
     * tells the registered OnConfigChangedListeners.
     */
    @SuppressWarnings("unchecked")
    public synchronized void updateConfig() {
        SPUtils sp = SPUtils.getInstance();
        hasConfig = sp.getBoolean("PREF_HAS_CONFIG", false);

        config.clear();
        try {
            Type type = new TypeToken<ArrayList<ConfigModel>>() {
            }.getType();
            ArrayList<ConfigModel> list = (ArrayList<ConfigModel>) sp.get("PREF_LIST_CONFIG", type);
            if (list != null) {
                // When a name appears more than once the last entry wins.
                for (ConfigModel item : list) {
                    if (item != null && item.getConfigName() != null) {
                        config.put(item.getConfigName(), item.getConfigValue());
                    }
                }
            }
        } catch (Exception e) {
            ExtensionsKt.safeLog(e);
        }

        ArrayList<FuncHomeModel> funcs = null;
        try {
            Type type = new TypeToken<ArrayList<FuncHomeModel>>() {
            }.getType();
            funcs = (ArrayList<FuncHomeModel>) sp.get("PREF_LIST_FUNC_HOME", type);
        } catch (Exception e) {
            ExtensionsKt.safeLog(e);
        }
        listFuncHome = funcs != null ? funcs : new ArrayList<FuncHomeModel>();

        checkRevisionUpStore();
        checkForceUpdate();
        checkOptionUpdate();
        App.instance.listenerUtils.notifyConfigChanged();
    }

    /**
     * Fetches Firebase Remote Config; its values fill the names the server config lacks. A
     * Firebase key is the config name with "." replaced by "_".
     */
    public void initFirebaseConfig() {
        try {
            final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
                synchronized (ConfigBusiness.this) {
                    firebaseConfig.clear();
                    for (String key : remoteConfig.getAll().keySet()) {
                        firebaseConfig.put(key, remoteConfig.getString(key));
                    }
                }
                updateConfig();
            });
        } catch (Exception e) {
            ExtensionsKt.safeLog(e);
        }
    }

    private synchronized String getValue(String name) {
        String value = config.get(name);
        if (TextUtils.isEmpty(value)) {
            value = firebaseConfig.get(ExtensionsKt.getKeyFirebaseConfig(name));
        }
        return value == null ? "" : value;
    }

    /**
     * "1", "true" and "on" (any case) are true; anything else, or a missing name, is false.
     */
    private boolean getFlag(String name) {
        String value = getValue(name).trim();
        return "1".equals(value) || "true".equalsIgnoreCase(value) || "on".equalsIgnoreCase(value);
    }

    private int getInt(String name, int defValue) {
        try {
            return Integer.parseInt(getValue(name).trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * True when this build's revision is in the comma-separated list, e.g. "145, 146".
     */
    private static boolean containsRevision(String revisions) {
        if (TextUtils.isEmpty(revisions)) return false;
        for (String revision : revisions.split(",")) {
            if (REVISION.equals(revision.trim())) return true;
        }
        return false;
    }

    /**
     * The revision lists come from DataManager, where the last getConfig put them, else from the
     * stored config.
     */
    private String revisions(String fromDataManager, String name) {
        return TextUtils.isEmpty(fromDataManager) ? getValue(name) : fromDataManager;
    }

    /**
     * True when this build is the one under store review (config "revisionUpStore"); the payment
     * screens and promotions are hidden then.
     */
    public boolean checkRevisionUpStore() {
        reviewUpStore = containsRevision(getValue("revisionUpStore"));
        return reviewUpStore;
    }

    /**
     * True when this build's revision is listed in "forceUpdateAppRevisions".
     */
    public boolean checkForceUpdate() {
        mustUpdate = containsRevision(
                revisions(DataManager.getInstance().getArrayForeRevision(), "forceUpdateAppRevisions"));
        return mustUpdate;
    }

    /**
     * True when this build's revision is listed in "updateAppRevisions".
     */
    public boolean checkOptionUpdate() {
        optionUpdate = containsRevision(
                revisions(DataManager.getInstance().getArrayUpdateRevision(), "updateAppRevisions"));
        return optionUpdate;
    }

    public boolean isHasConfig() {
        return hasConfig;
    }

    public boolean isReviewUpStore() {
        return reviewUpStore;
    }

    public boolean isMustUpdate() {
        return mustUpdate;
    }

    public boolean isOptionUpdate() {
        return optionUpdate;
    }

    public boolean isEnableLoginFaceId() {
        return getFlag("enableLoginFaceId");
    }

    public boolean isEnableIpcc() {
        return getFlag("enableIpcc");
    }

    public String getNewestVersion() {
        return getValue("newestVersion");
    }

    public ArrayList<FuncHomeModel> getListFuncHome() {
        return listFuncHome;
    }

    // Short codes the OTP and voucher SMS come from
    public String getAliasMovitel() {
        return getValue("aliasMovitel");
    }

    public String getAliasEmola() {
        return getValue("aliasEmola");
    }

    public String getAliasTopup() {
        return getValue("aliasTopup");
    }

    // Links
    public String getLinkTermsOfUse() {
        return getValue("linkTermsOfUse");
    }

    public String getLinkFAQ() {
        return getValue("linkFAQ");
    }

    public String getLinkUserGuide() {
        return getValue("linkUserGuide");
    }

    public String getLinkTabMusic() {
        return getValue("linkTabMusic");
    }

    /**
     * Prefix of the relative image paths the server sends.
     */
    public String getBaseUrl() {
        return getValue("baseUrl");
    }

    // Scratch-card recovery signature
    public String getPartnerCode() {
        return getValue("partnerCode");
    }

    public String getMd5Key() {
        return getValue("md5Key");
    }

    // Call centre (IPCC)
    public String getAccountIdIpcc() {
        return getValue("accountIdIpcc");
    }

    public String getBaseUrlIpcc() {
        return getValue("baseUrlIpcc");
    }

    public int getPortIpcc() {
        return getInt("portIpcc", 0);
    }

    public String getSipProxyIpcc() {
        return getValue("sipProxyIpcc");
    }

    public String getDomainHtmlIpcc() {
        return getValue("domainHtmlIpcc");
    }

    public String getChatUrlIpcc() {
        return getValue("chatUrlIpcc");
    }

    public String getCallFlowIpcc() {
        return getValue("callFlowIpcc");
    }

    public String getVideoCallFlowIpcc() {
        return getValue("videoCallFlowIpcc");
    }

    public String getHashingKeyIpcc() {
        return getValue("hashingKeyIpcc");
    }

    public boolean isUseTCPIpcc() {
        return getFlag("useTCPIpcc");
    }
}
