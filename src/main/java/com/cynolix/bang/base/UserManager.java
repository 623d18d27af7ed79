/*
 * Stores the logged-in user's profile and a few app flags in SPUtils, each under the key held in
 * the matching static field. String reads default to an empty string and boolean reads to false
 * when nothing was saved. saveUser writes the five profile fields from a login response, and
 * clearUser blanks the same five.
 */
package com.cynolix.bang.base;

import com.cynolix.bang.entity.LoginEntity;
import com.cynolix.bang.utils.SPUtils;

/**
 * 保存用户信息到本地
 */
public class UserManager {
    public static String uid = "uid";
    public static String sessKey = "sessKey";
    public static String name = "name";
    public static String phone = "phone";
    public static String face = "face";
    /**
     * Written by clearUser and returned by every string getter when its key is absent.
     */
    public static String defuft_value = "";
    public static final String task_tip = "task_tip";
    public static final String device_code = "device_code";
    public static final String first_enter = "first_enter";

    public static final String first_entry = "first_entry";

    /**
     * Only the five profile keys are blanked; task_tip, device_code, first_enter and first_entry
     * keep their values.
     */
    public static void clearUser() {
        SPUtils.getInstance().put(uid, defuft_value);
        SPUtils.getInstance().put(sessKey, defuft_value);
        SPUtils.getInstance().put(name, defuft_value);
        SPUtils.getInstance().put(phone, defuft_value);
        SPUtils.getInstance().put(face, defuft_value);
    }

    public static void saveUser(LoginEntity esaUser) {
        // A null entity leaves storage unchanged; a non-null one must return a non-null getData(),
        // which is read five times.
        if (esaUser == null) return;
        // Each of the five keys is overwritten with whatever value the entity's data carries.
        SPUtils.getInstance().put(uid, esaUser.getData().getUid());
        SPUtils.getInstance().put(sessKey, esaUser.getData().getSessKey());
        SPUtils.getInstance().put(name, esaUser.getData().getName());
        SPUtils.getInstance().put(phone, esaUser.getData().getPhone());
        SPUtils.getInstance().put(face, esaUser.getData().getFace());
    }

    public static String getUId() {
        return SPUtils.getInstance().getString(uid, defuft_value);
    }

    public static void setUid(String p) {
        SPUtils.getInstance().put(uid, p);
    }

    public static void setSessKey(String p) {
        SPUtils.getInstance().put(sessKey, p);
    }

    public static String getSessKey() {
        return SPUtils.getInstance().getString(sessKey, defuft_value);
    }

    public static String getName() {
        return SPUtils.getInstance().getString(name, defuft_value);
    }

    public static void setName(String p) {
        SPUtils.getInstance().put(name, p);
    }

    public static String getPhone() {
        return SPUtils.getInstance().getString(phone, defuft_value);
    }

    public static void setPhone(String p) {
        SPUtils.getInstance().put(phone, p);
    }

    public static String getFace() {
        return SPUtils.getInstance().getString(face, defuft_value);
    }

    public static void setFace(String p) {
        SPUtils.getInstance().put(face, p);
    }

    public static boolean getTaskTip() {
        // Reads false until setTaskTip has stored a value.
        return SPUtils.getInstance().getBoolean(task_tip, false);
    }

    public static void setTaskTip(boolean b) {
        SPUtils.getInstance().put(task_tip, b);
    }

    public static void setDevice_code(String code) {
        SPUtils.getInstance().put(device_code, code);
    }

    public static String getDevice_code() {
        return SPUtils.getInstance().getString(device_code, defuft_value);
    }


    public static void setFirstEnter(boolean b) {
        SPUtils.getInstance().put(first_enter, b);
    }

    public static boolean getFirstEnter() {
        // first_enter and first_entry are separate keys, each reading false until its own setter
        // is called.
        return SPUtils.getInstance().getBoolean(first_enter, false);
    }

    public static void setFirstEntry(boolean b) {
        SPUtils.getInstance().put(first_entry, b);
    }

    public static boolean getFirstEntry() {
        return SPUtils.getInstance().getBoolean(first_entry, false);
    }
}
