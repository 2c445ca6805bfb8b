/*
 * Supplies the localized text for a permission prompt: a title, four button labels, and three
 * messages (rationale, denied, denied forever) for one requested permission. getInstance reads the
 * device's primary locale, writes it to standard output, and returns a PermissionLang subclass
 * built for the given permission string. Callers then read every piece of text through the
 * getters. Each nested subclass fills its own three message fields once in its constructor, by
 * switching on the permission string, and returns fixed label strings from getters that override
 * the base ones. The permission string must exactly match one of the switch keys for the messages
 * to be non-null.
 */
package com.lanrato.riversdk.permission;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

/**
 * The base class is public and non-abstract, so it can be created directly. Such an instance
 * returns null from every getter, because nothing in this file assigns its fields. The real text
 * comes only from the nested subclasses, which override all eight getters.
 */
public class PermissionLang {
    /**
     * These eight fields are private, and nothing in this file assigns them, so they stay null.
     * Each subclass declares its own rationaleMsg, deniedMsg and deniedForeverMsg fields, which
     * hide the three message fields here. Their label getters return literals and never touch the
     * base fields.
     */
    private String titleText;
    private String permissionRequestText;
    private String confirmText;
    private String exitGameText;
    private String settingText;
    private String rationaleMsg;
    private String deniedMsg;
    private String deniedForeverMsg;

    /**
     * Every base getter returns its unassigned base field, so on a plain PermissionLang it yields
     * null. Each nested subclass overrides all eight getters, and a new subclass must do the same,
     * or callers of the missing getter get null.
     */
    public String getTitleText() {
        return titleText;
    }

    public String getPermissionRequestText() {
        return permissionRequestText;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public String getExitGameText() {
        return exitGameText;
    }

    public String getSettingText() {
        return settingText;
    }

    /**
     * A subclass constructor writes to the subclass's own rationaleMsg, not to this one. If a
     * subclass dropped its override, this method would return null even after that constructor had
     * set the text. The same holds for the two getters below.
     */
    public String getRationaleMsg() {
        return rationaleMsg;
    }

    public String getDeniedMsg() {
        return deniedMsg;
    }

    public String getDeniedForeverMsg() {
        return deniedForeverMsg;
    }

    /**
     * The result is a new object on each call; nothing is cached. The permission argument is
     * passed unchanged to the chosen subclass constructor, and that constructor decides the three
     * messages.
     */
    public static PermissionLang getInstance(Context context, String permission) {
        Locale locale;
        // On API level 24 (N) and later, the first entry of the default LocaleList is used. For
        // example, a device list of [en-US, zh-CN] gives en_US. Older versions have no LocaleList,
        // so they fall back to Locale.getDefault().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        // Locale.toString joins language, country and variant with underscores, for example
        // "zh_CN" or "en_US". A locale with a script gets a suffix, as in "zh_TW_#Hant", which
        // does not equal "zh_CN" and so reaches the later tests.
        String language = locale.toString();
        // Prints the computed tag on every call. It has no effect on which object is returned.
        System.out.println("-------------"+language);
        // Every locale currently gets the traditional Chinese texts.
        if ("zh_CN".equalsIgnoreCase(language)) {
            // A null permission throws NullPointerException inside the constructor, because
            // switching on a null String does. An unknown permission instead produces an object
            // whose three message getters return null.
            return new twLang(permission);
        } else if (language.contains("en")) {
            return new twLang(permission);
        } else {
            return new twLang(permission);
        }
    }

    /**
     * getInstance never returns this subclass, so it is obtained only by constructing it directly.
     * It answers the same six permission keys as the other subclasses and returns fixed label
     * strings.
     */
    static class cnLang extends PermissionLang {
        /**
         * These hide the base class's fields of the same names. The constructor assigns these, and
         * the overridden getters below read them.
         */
        private String rationaleMsg;
        private String deniedMsg;
        private String deniedForeverMsg;

        /**
         * The switch uses exact, case-sensitive String.equals matching. An unmatched key falls to
         * default and leaves all three fields null. PHONE and LOCATION set empty strings instead,
         * so a caller sees "" for those known keys and null for an unknown key.
         */
        public cnLang(String permission) {
            switch (permission) {
                // The keys are permission group names, such as "android.permission-group.CAMERA",
                // not single permissions. A caller passing "android.permission.CAMERA" therefore
                // lands in default and gets null messages.
                case "android.permission-group.CAMERA":
                    rationaleMsg = "\u4e3a\u4e86\u60a8\u80fd\u591f\u83b7\u5f97\u80fd\u597d\u7684\u6e38\u620f\u4f53\u9a8c,\u6e38\u620f\u5185\u53ef\u4ee5\u81ea\u5b9a\u4e49\u4e2a\u6027\u5934\u50cf\u53ca\u95ee\u9898\u53cd\u9988";
                    deniedMsg = "\u975e\u5e38\u62b1\u6b49!\u7531\u4e8e\u60a8\u62d2\u7edd\u6388\u4e88\u6e38\u620f\u63d0\u4f9b\u62cd\u6444\u6743\u9650,\u6211\u4eec\u65e0\u6cd5\u7ed9\u60a8\u63d0\u4f9b\u8fd9\u9879\u670d\u52a1";
                    deniedForeverMsg = "\u975e\u5e38\u62b1\u6b49!\u7531\u4e8e\u60a8\u62d2\u7edd\u6388\u4e88\u6e38\u620f\u63d0\u4f9b\u62cd\u6444\u6743\u9650,\u6211\u4eec\u65e0\u6cd5\u7ed9\u60a8\u63d0\u4f9b\u8fd9\u9879\u670d\u52a1.\u5982\u9700\u4f7f\u7528\u8be5\u670d\u52a1\u8bf7\u524d\u5f80\u8bbe\u7f6e";
                    break;
                case "android.permission-group.MICROPHONE":
                    rationaleMsg = "\u6e38\u620f\u5185\u63d0\u4f9b\u8bed\u97f3\u7559\u8a00\u53ca\u8bed\u97f3\u6587\u5b57\u8f6c\u6362\u529f\u80fd,\u8be5\u670d\u52a1\u9700\u8981\u4f7f\u7528\u60a8\u7684\u9ea6\u514b\u98ce\u6743\u9650";
                    deniedMsg = "\u975e\u5e38\u62b1\u6b49!\u7531\u4e8e\u60a8\u62d2\u7edd\u6388\u4e88\u6e38\u620f\u63d0\u4f9b\u9ea6\u514b\u98ce\u6743\u9650,\u6211\u4eec\u65e0\u6cd5\u7ed9\u60a8\u63d0\u4f9b\u8bed\u97f3\u670d\u52a1";
                    deniedForeverMsg = "\u975e\u5e38\u62b1\u6b49!\u7531\u4e8e\u60a8\u62d2\u7edd\u6388\u4e88\u6e38\u620f\u63d0\u4f9b\u9ea6\u514b\u98ce\u6743\u9650,\u6211\u4eec\u65e0\u6cd5\u7ed9\u60a8\u63d0\u4f9b\u8bed\u97f3\u670d\u52a1.\u5982\u9700\u4f7f\u7528\u8be5\u670d\u52a1\u8bf7\u524d\u5f80\u7cfb\u7edf\u8bbe\u7f6e";
                    break;
                case "android.permission-group.PHONE":
                    // Empty text rather than null: the key is recognized, but no message is
                    // supplied.
                    rationaleMsg = "";
                    deniedMsg = "";
                    deniedForeverMsg = "";
                    break;
                case "android.permission-group.STORAGE":
                    rationaleMsg = "\u4e3a\u4e86\u60a8\u80fd\u591f\u83b7\u5f97\u80fd\u597d\u7684\u6e38\u620f\u4f53\u9a8c,\u6e38\u620f\u9700\u8981\u4f7f\u7528\u5b58\u50a8\u8bbe\u5907\u6743\u9650\u7528\u4e8e\u4fdd\u5b58\u60a8\u7684\u6e38\u620f\u8fdb\u5ea6\u4e0e\u8d44\u6e90";
                    deniedMsg = "\u975e\u5e38\u62b1\u6b49!\u6e38\u620f\u8fd0\u884c\u9700\u8981\u4f7f\u7528\u5b58\u50a8\u8bbe\u5907\u6743\u9650,\u5982\u679c\u6ca1\u6709\u5b58\u50a8\u8bbe\u5907\u7684\u4f7f\u7528\u6388\u6743,\u6e38\u620f\u65e0\u6cd5\u4fdd\u8bc1\u6b63\u5e38\u8fd0\u884c";
                    deniedForeverMsg = "\u975e\u5e38\u62b1\u6b49!\u6e38\u620f\u8fd0\u884c\u9700\u8981\u4f7f\u7528\u5b58\u50a8\u8bbe\u5907\u6743\u9650,\u7f3a\u5931\u6e38\u620f\u53ef\u80fd\u65e0\u6cd5\u6b63\u5e38\u8fd0\u884c,\u8bf7\u524d\u5f80\u7cfb\u7edf\u8bbe\u7f6e\u6388\u6743";
                    break;
                // This is the only key written as a single permission, in the android.permission
                // namespace rather than the group namespace. The caller must pass it in exactly
                // this form to match.
                case "android.permission.WRITE_SETTINGS":
                    rationaleMsg = "\u6e38\u620f\u5185\u63d0\u4f9b\u8bed\u97f3\u7559\u8a00\u53ca\u8bed\u97f3\u6587\u5b57\u8f6c\u6362\u529f\u80fd,\u6e38\u620f\u9700\u8981\u4f7f\u7528\u4fee\u6539\u8bbe\u7f6e\u6743\u9650";
                    deniedMsg = "\u975e\u5e38\u62b1\u6b49!\u6e38\u620f\u8fd0\u884c\u9700\u8981\u4f7f\u7528\u4fee\u6539\u8bbe\u7f6e\u6743\u9650,\u5982\u679c\u6ca1\u6709\u4fee\u6539\u8bbe\u7f6e\u6743\u9650\u7684\u4f7f\u7528\u6388\u6743,\u8bed\u97f3\u65e0\u6cd5\u4fdd\u8bc1\u6b63\u5e38\u8fd0\u884c";
                    deniedForeverMsg = "\u975e\u5e38\u62b1\u6b49!\u6e38\u620f\u8fd0\u884c\u9700\u8981\u4f7f\u7528\u4fee\u6539\u8bbe\u7f6e\u6743\u9650,\u7f3a\u5931\u6e38\u620f\u53ef\u80fd\u65e0\u6cd5\u6b63\u5e38\u8fd0\u884c,\u8bf7\u524d\u5f80\u7cfb\u7edf\u8bbe\u7f6e\u6388\u6743";
                    break;
                case "android.permission-group.LOCATION":
                    rationaleMsg = "";
                    deniedMsg = "";
                    deniedForeverMsg = "";
                    break;
                // Leaves rationaleMsg, deniedMsg and deniedForeverMsg at their default null, so
                // the three message getters return null for this object.
                default:
                    break;
            }
        }

        /**
         * Reads the field assigned by the constructor, not the hidden base field. It is null only
         * when the constructor's switch took the default branch.
         */
        public String getRationaleMsg() {
            return rationaleMsg;
        }

        public String getDeniedMsg() {
            return deniedMsg;
        }

        public String getDeniedForeverMsg() {
            return deniedForeverMsg;
        }

        /**
         * The five label getters return string constants that do not depend on the permission
         * passed to the constructor. Two objects of this class therefore share the same labels.
         */
        public String getTitleText() {
            return "\u6743\u9650\u7533\u8bf7";
        }

        public String getPermissionRequestText() {
            return "\u7533\u8bf7\u6743\u9650";
        }

        public String getConfirmText() {
            return "\u786e\u5b9a";
        }

        public String getExitGameText() {
            return "\u9000\u51fa\u6e38\u620f";
        }

        public String getSettingText() {
            return "\u8bbe\u7f6e";
        }
    }

    /**
     * This is the only subclass that getInstance returns, whichever locale branch is taken.
     * Editing its strings therefore changes every prompt built through getInstance.
     */
    static class twLang extends PermissionLang {
        /**
         * These hide the base message fields, exactly as in the other subclasses. The getters at
         * the end of this class read them.
         */
        private String rationaleMsg;
        private String deniedMsg;
        private String deniedForeverMsg;

        /**
         * This constructor runs for every getInstance call. It matches the same six keys as the
         * other subclasses, so a permission string that none of them lists yields null messages
         * here as well.
         */
        public twLang(String permission) {
            switch (permission) {
                // A camera request matches only this exact group string. Its three messages are
                // the rationale, the message for a plain denial, and a longer message for a
                // permanent denial.
                case "android.permission-group.CAMERA":
                    rationaleMsg = "\u70ba\u4e86\u60a8\u80fd\u5920\u7372\u5f97\u80fd\u597d\u7684\u904a\u6232\u9ad4\u9a57,\u904a\u6232\u5167\u53ef\u4ee5\u81ea\u5b9a\u7fa9\u500b\u6027\u982d\u50cf\u53ca\u554f\u984c\u53cd\u994b";
                    deniedMsg = "\u975e\u5e38\u62b1\u6b49!\u7531\u65bc\u60a8\u62d2\u7d55\u6388\u4e88\u904a\u6232\u63d0\u4f9b\u62cd\u651d\u6b0a\u9650,\u6211\u5011\u7121\u6cd5\u7d66\u60a8\u63d0\u4f9b\u9019\u9805\u670d\u52d9";
                    deniedForeverMsg = "\u975e\u5e38\u62b1\u6b49!\u7531\u65bc\u60a8\u62d2\u7d55\u6388\u4e88\u904a\u6232\u63d0\u4f9b\u62cd\u651d\u6b0a\u9650,\u6211\u5011\u7121\u6cd5\u7d66\u60a8\u63d0\u4f9b\u9019\u9805\u670d\u52d9.\u5982\u9700\u4f7f\u7528\u8a72\u670d\u52d9\u8acb\u524d\u5f80\u8a2d\u7f6e";
                    break;
                case "android.permission-group.MICROPHONE":
                    rationaleMsg = "\u904a\u6232\u5167\u63d0\u4f9b\u8a9e\u97f3\u7559\u8a00\u53ca\u8a9e\u97f3\u6587\u5b57\u8f49\u63db\u529f\u80fd,\u8a72\u670d\u52d9\u9700\u8981\u4f7f\u7528\u60a8\u7684\u9ea5\u514b\u98a8\u6b0a\u9650";
                    deniedMsg = "\u975e\u5e38\u62b1\u6b49!\u7531\u65bc\u60a8\u62d2\u7d55\u6388\u4e88\u904a\u6232\u63d0\u4f9b\u9ea5\u514b\u98a8\u6b0a\u9650,\u6211\u5011\u7121\u6cd5\u7d66\u60a8\u63d0\u4f9b\u8a9e\u97f3\u670d\u52d9";
                    deniedForeverMsg = "\u975e\u5e38\u62b1\u6b49!\u7531\u65bc\u60a8\u62d2\u7d55\u6388\u4e88\u904a\u6232\u63d0\u4f9b\u9ea5\u514b\u98a8\u6b0a\u9650,\u6211\u5011\u7121\u6cd5\u7d66\u60a8\u63d0\u4f9b\u8a9e\u97f3\u670d\u52d9.\u5982\u9700\u4f7f\u7528\u8a72\u670d\u52d9\u8acb\u524d\u5f80\u7cfb\u7d71\u8a2d\u7f6e";
                    break;
                // Recognized key with no text: all three messages are empty strings, not null.
                case "android.permission-group.PHONE":
                    rationaleMsg = "";
                    deniedMsg = "";
                    deniedForeverMsg = "";
                    break;
                case "android.permission-group.STORAGE":
                    rationaleMsg = "\u70ba\u4e86\u60a8\u80fd\u5920\u7372\u5f97\u66f4\u597d\u7684\u904a\u6232\u9ad4\u9a57,\u904a\u6232\u9700\u8981\u4f7f\u7528\u5132\u5b58\u8a2d\u5099\u6b0a\u9650\u7528\u65bc\u4fdd\u5b58\u60a8\u7684\u904a\u6232\u9032\u5ea6\u8207\u8cc7\u6e90";
                    deniedMsg = "\u975e\u5e38\u62b1\u6b49!\u904a\u6232\u904b\u884c\u9700\u8981\u4f7f\u7528\u5132\u5b58\u8a2d\u5099\u6b0a\u9650,\u5982\u679c\u6c92\u6709\u5132\u5b58\u8a2d\u5099\u7684\u4f7f\u7528\u6388\u6b0a,\u904a\u6232\u7121\u6cd5\u4fdd\u8b49\u6b63\u5e38\u904b\u884c";
                    deniedForeverMsg = "\u975e\u5e38\u62b1\u6b49!\u904a\u6232\u904b\u884c\u9700\u8981\u4f7f\u7528\u5132\u5b58\u8a2d\u5099\u6b0a\u9650,\u7f3a\u5931\u904a\u6232\u53ef\u80fd\u7121\u6cd5\u6b63\u5e38\u904b\u884c,\u8acb\u524d\u5f80\u7cfb\u7d71\u8a2d\u7f6e\u6388\u6b0a";
                    break;
                // The single-permission key again; it must be passed as
                // "android.permission.WRITE_SETTINGS", not as a group name.
                case "android.permission.WRITE_SETTINGS":
                    rationaleMsg = "\u904a\u6232\u5167\u63d0\u4f9b\u8a9e\u97f3\u7559\u8a00\u53ca\u8a9e\u97f3\u6587\u5b57\u8f49\u63db\u529f\u80fd,\u904a\u6232\u9700\u8981\u4f7f\u7528\u4fee\u6539\u8a2d\u7f6e\u6b0a\u9650";
                    deniedMsg = "\u975e\u5e38\u62b1\u6b49!\u904a\u6232\u904b\u884c\u9700\u8981\u4f7f\u7528\u4fee\u6539\u8a2d\u7f6e\u6b0a\u9650,\u5982\u679c\u6c92\u6709\u4fee\u6539\u8a2d\u7f6e\u6b0a\u9650\u7684\u4f7f\u7528\u6388\u6b0a,\u8a9e\u97f3\u7121\u6cd5\u4fdd\u8b49\u6b63\u5e38\u904b\u884c";
                    deniedForeverMsg = "\u975e\u5e38\u62b1\u6b49!\u904a\u6232\u904b\u884c\u9700\u8981\u4f7f\u7528\u4fee\u6539\u8a2d\u7f6e\u6b0a\u9650,\u7f3a\u5931\u904a\u6232\u53ef\u80fd\u7121\u6cd5\u6b63\u5e38\u904b\u884c,\u8acb\u524d\u5f80\u7cfb\u7d71\u8a2d\u7f6e\u6388\u6b0a";
                    break;
                case "android.permission-group.LOCATION":
                    rationaleMsg = "";
                    deniedMsg = "";
                    deniedForeverMsg = "";
                    break;
                // An unmatched key leaves the three fields null, which the message getters below
                // return as is.
                default:
                    break;
            }
        }

        /**
         * The labels are constant and independent of the permission, so only the three message
         * getters vary between instances of this class.
         */
        public String getTitleText() {
            return "\u6b0a\u9650\u7533\u8acb";
        }

        public String getPermissionRequestText() {
            return "\u7533\u8acb\u6b0a\u9650";
        }

        public String getConfirmText() {
            return "\u78ba\u5b9a";
        }

        public String getExitGameText() {
            return "\u9000\u51fa\u904a\u6232";
        }

        public String getSettingText() {
            return "\u8a2d\u7f6e";
        }

        /**
         * Overrides the base getter so that the subclass field, set in the constructor, is
         * returned instead of the hidden base field, which is always null.
         */
        public String getRationaleMsg() {
            return rationaleMsg;
        }

        public String getDeniedMsg() {
            return deniedMsg;
        }

        public String getDeniedForeverMsg() {
            return deniedForeverMsg;
        }
    }

    /**
     * English subclass with readable text; getInstance does not return it. Its labels are
     * "Attention", "ASK FOR PERMISSION", "Yes", "Exit Game" and "Setting", and its messages follow
     * the same six keys.
     */
    static class enLang extends PermissionLang {
        private String rationaleMsg;
        private String deniedMsg;
        private String deniedForeverMsg;

        /**
         * Same switch shape as the other constructors: six exact keys, empty strings for PHONE and
         * LOCATION, and null fields for anything else.
         */
        public enLang(String permission) {
            switch (permission) {
                case "android.permission-group.CAMERA":
                    // Each denied-forever text repeats the denied text and then adds a sentence
                    // pointing the user to settings. This pattern holds for camera, microphone,
                    // storage and the settings-write key here.
                    rationaleMsg = "You may customize your avatar and submit feedbacks.";
                    deniedMsg = "You have refused to grant access to the camera. The service is not available.";
                    deniedForeverMsg = "You have refused to grant access to the camera. The service is not available. Please grant camera access in settings.";
                    break;
                case "android.permission-group.MICROPHONE":
                    rationaleMsg = "Voice message and Voice-to-text function require access to the microphone";
                    deniedMsg = "You have refused to grant access to the microphone. The service is not available.";
                    deniedForeverMsg = "You have refused to grant access to the microphone. The service is not available. Please grant microphone access in settings.";
                    break;
                case "android.permission-group.PHONE":
                    rationaleMsg = "";
                    deniedMsg = "";
                    deniedForeverMsg = "";
                    break;
                // The storage texts say the app cannot run properly without access. The camera and
                // microphone texts instead say that only one service is unavailable.
                case "android.permission-group.STORAGE":
                    rationaleMsg = "The app requires access to the device memory for storing progress and resources.";
                    deniedMsg = "The app cannot run properly without access to device memory.";
                    deniedForeverMsg = "The app cannot run properly without access to device memory. Please grant memory access in settings.";
                    break;
                // The English text here ties the settings-write permission to voice messaging and
                // voice-to-text. That is the same feature named by the microphone rationale above.
                case "android.permission.WRITE_SETTINGS":
                    rationaleMsg = "The game provides voice message and voice text conversion function, the game needs to use the modify settings permission";
                    deniedMsg = "You have refused to grant access to modify settings permission. The service is not available.";
                    deniedForeverMsg = "You have refused to grant access to modify settings permission. The service is not available. Please grant modify settings permission in settings.";
                    break;
                // Empty strings, matching the PHONE case, so these two group keys behave alike.
                case "android.permission-group.LOCATION":
                    rationaleMsg = "";
                    deniedMsg = "";
                    deniedForeverMsg = "";
                    break;
                // Unknown permission strings leave all three English messages null.
                default:
                    break;
            }
        }

        /**
         * Reads this subclass's own field. The base field with the same name is never written.
         */
        public String getRationaleMsg() {
            return rationaleMsg;
        }

        public String getDeniedMsg() {
            return deniedMsg;
        }

        public String getDeniedForeverMsg() {
            return deniedForeverMsg;
        }

        /**
         * Constant labels; none of them depends on the constructor argument.
         */
        public String getTitleText() {
            return "Attention";
        }

        public String getPermissionRequestText() {
            return "ASK FOR PERMISSION";
        }

        public String getConfirmText() {
            return "Yes";
        }

        public String getExitGameText() {
            return "Exit Game";
        }

        public String getSettingText() {
            return "Setting";
        }
    }

    /**
     * getInstance does not return this subclass either. It matches the same six keys and overrides
     * all eight getters like the others.
     */
    static class vietnamLang extends PermissionLang {
        private String rationaleMsg;
        private String deniedMsg;
        private String deniedForeverMsg;

        /**
         * Identical key set and fallthrough rules: exact match, empty strings for PHONE and
         * LOCATION, and null fields for unknown keys.
         */
        public vietnamLang(String permission) {
            switch (permission) {
                case "android.permission-group.CAMERA":
                    rationaleMsg = "\u0110\u1ec3 \u0111\u1ea3m b\u1ea3o tr\u1ea3i nghi\u1ec7m game t\u1ed1t nh\u1ea5t, trong game c\u00f3 th\u1ec3 t\u1ef1 \u0111\u1ecbnh ngh\u0129a ch\u1ee9c n\u0103ng avatar v\u00e0 g\u00f3p \u00fd";
                    deniedMsg = "R\u1ea5t ti\u1ebfc! Do b\u1ea1n t\u1eeb ch\u1ed1i quy\u1ec1n camera, ch\u00fang t\u00f4i kh\u00f4ng th\u1ec3 cung c\u1ea5p d\u1ecbch v\u1ee5 n\u00e0y";
                    deniedForeverMsg = "R\u1ea5t ti\u1ebfc! Do b\u1ea1n t\u1eeb ch\u1ed1i quy\u1ec1n camera, ch\u00fang t\u00f4i kh\u00f4ng th\u1ec3 cung c\u1ea5p d\u1ecbch v\u1ee5 n\u00e0y. N\u1ebfu c\u1ea7n d\u00f9ng ch\u1ee9c n\u0103ng n\u00e0y m\u1eddi \u0111\u1ebfn c\u00e0i \u0111\u1eb7t h\u1ec7 th\u1ed1ng";
                    break;
                case "android.permission-group.MICROPHONE":
                    rationaleMsg = "Game cung c\u1ea5p ch\u1ee9c n\u0103ng chat voice, c\u1ea7n b\u1ea1n c\u1ea5p quy\u1ec1n micro";
                    deniedMsg = "R\u1ea5t ti\u1ebfc! Do b\u1ea1n t\u1eeb ch\u1ed1i c\u1ea5p quy\u1ec1n micro ch\u00fang t\u00f4i kh\u00f4ng th\u1ec3 cung c\u1ea5p vocie";
                    deniedForeverMsg = "R\u1ea5t ti\u1ebfc! Do b\u1ea1n t\u1eeb ch\u1ed1i c\u1ea5p quy\u1ec1n micro ch\u00fang t\u00f4i kh\u00f4ng th\u1ec3 cung c\u1ea5p vocie. N\u1ebfu c\u1ea7n d\u00f9ng m\u1eddi \u0111\u1ebfn c\u00e0i \u0111\u1eb7t h\u1ec7 th\u1ed1ng";
                    break;
                // Recognized but textless key; the three messages are empty strings.
                case "android.permission-group.PHONE":
                    rationaleMsg = "";
                    deniedMsg = "";
                    deniedForeverMsg = "";
                    break;
                case "android.permission-group.STORAGE":
                    rationaleMsg = "\u0110\u1ec3 tr\u1ea3i nghi\u1ec7m game \u0111\u01b0\u1ee3c t\u1ed1t nh\u1ea5t, game c\u1ea7n quy\u1ec1n h\u1ea1n l\u01b0u tr\u1eef d\u1eef li\u1ec7u";
                    deniedMsg = "R\u1ea5t ti\u1ebfc! Game c\u1ea7n quy\u1ec1n l\u01b0u tr\u1eef, n\u1ebfu kh\u00f4ng c\u1ea5p quy\u1ec1n game kh\u00f4ng th\u1ec3 v\u1eadn h\u00e0nh b\u00ecnh th\u01b0\u1eddng";
                    deniedForeverMsg = "R\u1ea5t ti\u1ebfc! Game c\u1ea7n quy\u1ec1n l\u01b0u tr\u1eef, n\u1ebfu kh\u00f4ng c\u1ea5p quy\u1ec1n game kh\u00f4ng th\u1ec3 v\u1eadn h\u00e0nh b\u00ecnh th\u01b0\u1eddng, m\u1eddi \u0111\u1ebfn c\u00e0i \u0111\u1eb7t h\u1ec7 th\u1ed1ng";
                    break;
                // The single-permission settings-write key; it matches only when passed in this
                // exact form.
                case "android.permission.WRITE_SETTINGS":
                    rationaleMsg = "Game cung c\u1ea5p ch\u1ee9c n\u0103ng ch\u1ee9c n\u0103ng ghi \u00e2m v\u00e0 chat voice,game c\u1ea7n d\u00f9ng quy\u1ec1n ch\u1ec9nh s\u1eeda";
                    deniedMsg = "R\u1ea5t ti\u1ebfc! Game v\u1eadn h\u00e0nh c\u1ea7n d\u00fang quy\u1ec1n chinh s\u1eeda c\u00e0i \u0111\u1eb7t, n\u1ebfu kh\u00f4ng ph\u1ea7n voice kh\u00f4ng th\u1ec3 v\u1eadn h\u00e0nh b\u00ecnh th\u01b0\u1eddng";
                    deniedForeverMsg = "R\u1ea5t ti\u1ebfc! Game v\u1eadn h\u00e0nh c\u1ea7n d\u00fang quy\u1ec1n chinh s\u1eeda c\u00e0i \u0111\u1eb7t, n\u1ebfu kh\u00f4ng ph\u1ea7n voice kh\u00f4ng th\u1ec3 v\u1eadn h\u00e0nh b\u00ecnh th\u01b0\u1eddng, m\u1eddi \u0111\u1ebfn c\u00e0i \u0111\u1eb7t h\u1ec7 th\u1ed1ng";
                    break;
                case "android.permission-group.LOCATION":
                    rationaleMsg = "";
                    deniedMsg = "";
                    deniedForeverMsg = "";
                    break;
                // Leaves the three fields null for any other permission string.
                default:
                    break;
            }
        }

        /**
         * Returns the constructor-assigned subclass field, not the hidden base one.
         */
        public String getRationaleMsg() {
            return rationaleMsg;
        }

        public String getDeniedMsg() {
            return deniedMsg;
        }

        public String getDeniedForeverMsg() {
            return deniedForeverMsg;
        }

        /**
         * This and getPermissionRequestText return the same string literal, so the title and the
         * request label have identical text in this subclass.
         */
        public String getTitleText() {
            return "Xin quy\u1ec1n";
        }

        public String getPermissionRequestText() {
            return "Xin quy\u1ec1n";
        }

        /**
         * A plain "OK" literal serves as the confirm label.
         */
        public String getConfirmText() {
            return "OK";
        }

        public String getExitGameText() {
            return "Tho\u00e1t game";
        }

        public String getSettingText() {
            return "C\u00e0i \u0111\u1eb7t";
        }
    }

    /**
     * getInstance does not return this subclass. Its switch lists LOCATION before WRITE_SETTINGS;
     * because each case label is a distinct string, the order of cases does not change which one
     * matches.
     */
    static class thaiLang extends PermissionLang {
        private String rationaleMsg;
        private String deniedMsg;
        private String deniedForeverMsg;

        /**
         * Same six keys as the other constructors. PHONE and LOCATION get empty strings, and any
         * other string leaves the fields null.
         */
        public thaiLang(String permission) {
            switch (permission) {
                case "android.permission-group.CAMERA":
                    rationaleMsg = "\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e43\u0e2b\u0e49\u0e44\u0e14\u0e49\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e2a\u0e1a\u0e01\u0e32\u0e23\u0e13\u0e4c\u0e01\u0e32\u0e23\u0e40\u0e25\u0e48\u0e19\u0e40\u0e01\u0e21\u0e17\u0e35\u0e48\u0e14\u0e35  \u0e04\u0e38\u0e13\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e1b\u0e23\u0e31\u0e1a\u0e41\u0e15\u0e48\u0e07\u0e42\u0e1b\u0e23\u0e44\u0e1f\u0e25\u0e4c\u0e23\u0e27\u0e21\u0e16\u0e36\u0e07\u0e02\u0e49\u0e2d\u0e40\u0e2a\u0e19\u0e2d\u0e41\u0e19\u0e30\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13";
                    deniedMsg = "\u0e02\u0e2d\u0e2d\u0e20\u0e31\u0e22! \u0e40\u0e23\u0e32\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e43\u0e2b\u0e49\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e41\u0e01\u0e48\u0e04\u0e38\u0e13\u0e44\u0e14\u0e49\u0e40\u0e19\u0e37\u0e48\u0e2d\u0e07\u0e08\u0e32\u0e01\u0e04\u0e38\u0e13\u0e1b\u0e0f\u0e34\u0e40\u0e2a\u0e18\u0e17\u0e35\u0e48\u0e08\u0e30\u0e43\u0e2b\u0e49\u0e2a\u0e34\u0e17\u0e18\u0e34\u0e4c\u0e43\u0e19\u0e20\u0e32\u0e1e\u0e16\u0e48\u0e32\u0e22";
                    deniedForeverMsg = "\u0e02\u0e2d\u0e2d\u0e20\u0e31\u0e22! \u0e40\u0e23\u0e32\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e43\u0e2b\u0e49\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e19\u0e35\u0e49\u0e41\u0e01\u0e48\u0e04\u0e38\u0e13\u0e40\u0e19\u0e37\u0e2d\u0e07\u0e08\u0e32\u0e01\u0e04\u0e38\u0e13\u0e1b\u0e0f\u0e34\u0e40\u0e2a\u0e18\u0e17\u0e35\u0e48\u0e08\u0e30\u0e43\u0e2b\u0e49\u0e2a\u0e34\u0e17\u0e18\u0e34\u0e4c\u0e43\u0e19\u0e20\u0e32\u0e1e\u0e16\u0e48\u0e32\u0e22\u0e01\u0e31\u0e1a\u0e40\u0e01\u0e21  \u0e2b\u0e32\u0e01\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e43\u0e0a\u0e49\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e19\u0e35\u0e49\u0e42\u0e1b\u0e23\u0e14\u0e44\u0e1b\u0e17\u0e35\u0e48\u0e01\u0e32\u0e23\u0e15\u0e31\u0e49\u0e07\u0e04\u0e48\u0e32";
                    break;
                case "android.permission-group.MICROPHONE":
                    rationaleMsg = "\u0e40\u0e01\u0e21\u0e21\u0e35\u0e1f\u0e31\u0e07\u0e01\u0e4c\u0e0a\u0e31\u0e48\u0e19\u0e41\u0e1b\u0e25\u0e07\u0e02\u0e49\u0e2d\u0e04\u0e27\u0e32\u0e21\u0e40\u0e2a\u0e35\u0e22\u0e07\u0e41\u0e25\u0e30\u0e02\u0e49\u0e2d\u0e04\u0e27\u0e32\u0e21\u0e40\u0e2a\u0e35\u0e22\u0e07\u0e43\u0e19\u0e40\u0e01\u0e21  \u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e19\u0e35\u0e49\u0e15\u0e49\u0e2d\u0e07\u0e44\u0e14\u0e49\u0e23\u0e31\u0e1a\u0e2d\u0e19\u0e38\u0e0d\u0e32\u0e15\u0e08\u0e32\u0e01\u0e44\u0e21\u0e42\u0e04\u0e23\u0e42\u0e1f\u0e19\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13";
                    deniedMsg = "\u0e02\u0e2d\u0e2d\u0e20\u0e31\u0e22\u0e40\u0e23\u0e32\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e43\u0e2b\u0e49\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e40\u0e2a\u0e35\u0e22\u0e07\u0e41\u0e01\u0e48\u0e04\u0e38\u0e13\u0e44\u0e14\u0e49\u0e40\u0e19\u0e37\u0e48\u0e2d\u0e07\u0e08\u0e32\u0e01\u0e04\u0e38\u0e13\u0e1b\u0e0f\u0e34\u0e40\u0e2a\u0e18\u0e17\u0e35\u0e48\u0e08\u0e30\u0e43\u0e2b\u0e49\u0e2a\u0e34\u0e17\u0e18\u0e34\u0e4c\u0e01\u0e32\u0e23\u0e40\u0e02\u0e49\u0e32\u0e16\u0e36\u0e07\u0e44\u0e21\u0e42\u0e04\u0e23\u0e42\u0e1f\u0e19\u0e41\u0e01\u0e48\u0e40\u0e01\u0e21";
                    deniedForeverMsg = "\u0e02\u0e2d\u0e2d\u0e20\u0e31\u0e22\u0e40\u0e23\u0e32\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e43\u0e2b\u0e49\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e40\u0e2a\u0e35\u0e22\u0e07\u0e41\u0e01\u0e48\u0e04\u0e38\u0e13\u0e44\u0e14\u0e49  \u0e40\u0e19\u0e37\u0e48\u0e2d\u0e07\u0e08\u0e32\u0e01\u0e04\u0e38\u0e13\u0e1b\u0e0f\u0e34\u0e40\u0e2a\u0e18\u0e17\u0e35\u0e48\u0e08\u0e30\u0e43\u0e2b\u0e49\u0e2a\u0e34\u0e17\u0e18\u0e34\u0e4c\u0e01\u0e32\u0e23\u0e40\u0e02\u0e49\u0e32\u0e16\u0e36\u0e07\u0e44\u0e21\u0e42\u0e04\u0e23\u0e42\u0e1f\u0e19\u0e41\u0e01\u0e48\u0e40\u0e01\u0e21  \u0e2b\u0e32\u0e01\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e43\u0e0a\u0e49\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e19\u0e35\u0e49\u0e42\u0e1b\u0e23\u0e14\u0e44\u0e1b\u0e17\u0e35\u0e48\u0e01\u0e32\u0e23\u0e15\u0e31\u0e49\u0e07\u0e04\u0e48\u0e32\u0e23\u0e30\u0e1a\u0e1a";
                    break;
                case "android.permission-group.PHONE":
                    rationaleMsg = "";
                    deniedMsg = "";
                    deniedForeverMsg = "";
                    break;
                case "android.permission-group.STORAGE":
                    rationaleMsg = "\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e43\u0e2b\u0e49\u0e04\u0e38\u0e13\u0e44\u0e14\u0e49\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e2a\u0e1a\u0e01\u0e32\u0e23\u0e13\u0e4c\u0e01\u0e32\u0e23\u0e40\u0e25\u0e48\u0e19\u0e40\u0e01\u0e21\u0e17\u0e35\u0e48\u0e14\u0e35  \u0e40\u0e01\u0e21\u0e08\u0e33\u0e40\u0e1b\u0e47\u0e19\u0e15\u0e49\u0e2d\u0e07\u0e43\u0e0a\u0e49\u0e01\u0e32\u0e23\u0e2d\u0e19\u0e38\u0e0d\u0e32\u0e15\u0e2d\u0e38\u0e1b\u0e01\u0e23\u0e13\u0e4c\u0e08\u0e31\u0e14\u0e40\u0e01\u0e47\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e04\u0e27\u0e32\u0e21\u0e04\u0e37\u0e1a\u0e2b\u0e19\u0e49\u0e32\u0e41\u0e25\u0e30\u0e17\u0e23\u0e31\u0e1e\u0e22\u0e32\u0e01\u0e23\u0e02\u0e2d\u0e07\u0e40\u0e01\u0e21";
                    deniedMsg = "\u0e02\u0e2d\u0e2d\u0e20\u0e31\u0e22! \u0e01\u0e32\u0e23\u0e17\u0e33\u0e07\u0e32\u0e19\u0e02\u0e2d\u0e07\u0e40\u0e01\u0e21\u0e15\u0e49\u0e2d\u0e07\u0e43\u0e0a\u0e49\u0e01\u0e32\u0e23\u0e2d\u0e19\u0e38\u0e0d\u0e32\u0e15\u0e08\u0e32\u0e01\u0e2d\u0e38\u0e1b\u0e01\u0e23\u0e13\u0e4c\u0e40\u0e01\u0e47\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 \u0e2b\u0e32\u0e01\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e23\u0e31\u0e1a\u0e2a\u0e34\u0e17\u0e18\u0e34\u0e4c\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e2d\u0e38\u0e1b\u0e01\u0e23\u0e13\u0e4c\u0e40\u0e01\u0e47\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25  \u0e08\u0e30\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e44\u0e14\u0e49\u0e27\u0e48\u0e32\u0e40\u0e01\u0e21\u0e08\u0e30\u0e17\u0e33\u0e07\u0e32\u0e19\u0e44\u0e14\u0e49\u0e15\u0e32\u0e21\u0e1b\u0e01\u0e15\u0e34";
                    deniedForeverMsg = "\u0e02\u0e2d\u0e2d\u0e20\u0e31\u0e22! \u0e01\u0e32\u0e23\u0e17\u0e33\u0e07\u0e32\u0e19\u0e02\u0e2d\u0e07\u0e40\u0e01\u0e21\u0e15\u0e49\u0e2d\u0e07\u0e43\u0e0a\u0e49\u0e01\u0e32\u0e23\u0e2d\u0e19\u0e38\u0e0d\u0e32\u0e15\u0e08\u0e32\u0e01\u0e2d\u0e38\u0e1b\u0e01\u0e23\u0e13\u0e4c\u0e40\u0e01\u0e47\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25  \u0e40\u0e01\u0e21\u0e17\u0e35\u0e48\u0e02\u0e32\u0e14\u0e2b\u0e32\u0e22\u0e44\u0e1b\u0e2d\u0e32\u0e08\u0e17\u0e33\u0e07\u0e32\u0e19\u0e44\u0e21\u0e48\u0e16\u0e39\u0e01\u0e15\u0e49\u0e2d\u0e07  \u0e42\u0e1b\u0e23\u0e14\u0e44\u0e1b\u0e17\u0e35\u0e48\u0e23\u0e30\u0e1a\u0e1a\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e15\u0e31\u0e49\u0e07\u0e04\u0e48\u0e32\u0e01\u0e32\u0e23\u0e2d\u0e19\u0e38\u0e0d\u0e32\u0e15";
                    break;
                // Recognized key with empty messages, placed before the settings-write case. Its
                // position has no effect on matching.
                case "android.permission-group.LOCATION":
                    rationaleMsg = "";
                    deniedMsg = "";
                    deniedForeverMsg = "";
                    break;
                // The single-permission key; it must match exactly, like every other key in this
                // switch.
                case "android.permission.WRITE_SETTINGS":
                    rationaleMsg = "\u0e43\u0e19\u0e40\u0e01\u0e21\u0e21\u0e35\u0e1f\u0e31\u0e07\u0e01\u0e4c\u0e0a\u0e31\u0e48\u0e19\u0e01\u0e32\u0e23\u0e41\u0e1b\u0e25\u0e07\u0e02\u0e49\u0e2d\u0e04\u0e27\u0e32\u0e21\u0e40\u0e2a\u0e35\u0e22\u0e07 \u0e0b\u0e36\u0e48\u0e07\u0e08\u0e30\u0e15\u0e49\u0e2d\u0e07\u0e44\u0e14\u0e49\u0e23\u0e31\u0e1a\u0e2a\u0e34\u0e17\u0e18\u0e34\u0e4c\u0e43\u0e19\u0e41\u0e01\u0e49\u0e44\u0e02\u0e01\u0e32\u0e23\u0e15\u0e31\u0e49\u0e07\u0e04\u0e48\u0e32\u0e01\u0e48\u0e2d\u0e19";
                    deniedMsg = "\u0e02\u0e2d\u0e2d\u0e20\u0e31\u0e22 \u0e40\u0e01\u0e21\u0e08\u0e33\u0e15\u0e49\u0e2d\u0e07\u0e44\u0e14\u0e49\u0e23\u0e31\u0e1a\u0e2a\u0e34\u0e17\u0e18\u0e34\u0e4c\u0e15\u0e31\u0e49\u0e07\u0e04\u0e48\u0e32\u0e01\u0e32\u0e23\u0e41\u0e01\u0e49\u0e44\u0e02 \u0e2b\u0e32\u0e01\u0e44\u0e21\u0e48\u0e41\u0e01\u0e49\u0e44\u0e02\u0e2a\u0e34\u0e17\u0e18\u0e34\u0e4c\u0e01\u0e32\u0e23\u0e43\u0e0a\u0e49\u0e07\u0e32\u0e19\u0e01\u0e32\u0e23\u0e15\u0e31\u0e49\u0e07\u0e04\u0e48\u0e32 \u0e02\u0e49\u0e2d\u0e04\u0e27\u0e32\u0e21\u0e40\u0e2a\u0e35\u0e22\u0e07\u0e44\u0e21\u0e48\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e27\u0e48\u0e32\u0e08\u0e30\u0e17\u0e33\u0e07\u0e32\u0e19\u0e44\u0e14\u0e49\u0e2d\u0e22\u0e48\u0e32\u0e07\u0e16\u0e39\u0e01\u0e15\u0e49\u0e2d\u0e07 ";
                    deniedForeverMsg = "\u0e02\u0e2d\u0e2d\u0e20\u0e31\u0e22! \u0e40\u0e01\u0e21\u0e08\u0e33\u0e40\u0e1b\u0e47\u0e19\u0e15\u0e49\u0e2d\u0e07\u0e44\u0e14\u0e49\u0e23\u0e31\u0e1a\u0e2a\u0e34\u0e17\u0e18\u0e34\u0e4c\u0e01\u0e32\u0e23\u0e15\u0e31\u0e49\u0e07\u0e04\u0e48\u0e32\u0e01\u0e32\u0e23\u0e41\u0e01\u0e49\u0e44\u0e02 \u0e2b\u0e32\u0e01\u0e40\u0e01\u0e21\u0e2b\u0e32\u0e22\u0e44\u0e1b\u0e2d\u0e32\u0e08\u0e17\u0e33\u0e07\u0e32\u0e19\u0e44\u0e14\u0e49\u0e44\u0e21\u0e48\u0e16\u0e39\u0e01\u0e15\u0e49\u0e2d\u0e07 \u0e42\u0e1b\u0e23\u0e14\u0e44\u0e1b\u0e17\u0e35\u0e48\u0e23\u0e30\u0e1a\u0e1a\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e15\u0e31\u0e49\u0e07\u0e04\u0e48\u0e32\u0e01\u0e32\u0e23\u0e2d\u0e19\u0e38\u0e0d\u0e32\u0e15 ";
                    break;
                // No match leaves rationaleMsg, deniedMsg and deniedForeverMsg null.
                default:
                    break;
            }
        }

        /**
         * Overrides the base getter so that the subclass field set by the constructor is returned.
         */
        public String getRationaleMsg() {
            return rationaleMsg;
        }

        public String getDeniedMsg() {
            return deniedMsg;
        }

        public String getDeniedForeverMsg() {
            return deniedForeverMsg;
        }

        /**
         * The label getters return fixed literals, the same for every permission passed to the
         * constructor.
         */
        public String getTitleText() {
            return "\u0e41\u0e2d\u0e1b\u0e1e\u0e25\u0e34\u0e40\u0e04\u0e0a\u0e31\u0e19\u0e2d\u0e19\u0e38\u0e0d\u0e32\u0e15";
        }

        public String getPermissionRequestText() {
            return "\u0e2d\u0e19\u0e38\u0e0d\u0e32\u0e15\u0e41\u0e2d\u0e1b\u0e1e\u0e25\u0e34\u0e40\u0e04\u0e0a\u0e31\u0e19";
        }

        public String getConfirmText() {
            return "\u0e22\u0e37\u0e19\u0e22\u0e31\u0e19";
        }

        public String getExitGameText() {
            return "\u0e2d\u0e2d\u0e01\u0e08\u0e32\u0e01\u0e40\u0e01\u0e21";
        }

        public String getSettingText() {
            return "\u0e15\u0e31\u0e49\u0e07\u0e04\u0e48\u0e32";
        }
    }
}
