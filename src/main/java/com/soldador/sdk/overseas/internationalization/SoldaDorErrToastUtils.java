/*
 * Turns a numeric server error code into a localized toast message. The single static method reads
 * the Application from the shared Plugins data and calls the language utility's changeTo on it. It
 * then picks the string resource whose name ends in the same number as the code and hands the
 * resolved text to the shared toast utility. The code-to-resource table is a plain switch, so a
 * new server code needs both a string resource and a case here. Codes without a case produce no
 * toast.
 */
package com.soldador.sdk.overseas.internationalization;

import android.app.Application;

import com.soldador.sdk.overseas.R;
import com.soldador.sdk.supper.client.Plugins;

/**
 * Holds no state; every call fetches the Application and the utilities from Plugins afresh. If
 * Plugins.getData().getApplication() returned null, the getString call of any matched case would
 * throw NullPointerException.
 */
public class SoldaDorErrToastUtils {


    /**
     * Shows at most one toast per call. Example: showToast(1305) matches case 1305 and shows the
     * text of soldador_sdk_string_server_1305. showToast(1013) or showToast(0) match no case and,
     * with no default branch, return after only the changeTo call. Negative values and codes in
     * the gaps between the blocks behave the same way.
     */
    public static void showToast(int errorCode) {
        // The Application is looked up on each call rather than cached, so it is whatever Plugins
        // holds at the moment of the call.
        Application application = Plugins.getData().getApplication();
        // Runs before the switch, so whatever changeTo alters on the Application is already in
        // place when getString resolves the message. It runs even for codes that have no case and
        // so show nothing.
        Plugins.getUtils().getLanguageUtils().changeTo(application);
        // Labels match by exact value, and every case ends in break, so only one message is shown.
        // The order of the labels does not change the result; 9999 and 10000 are simply listed
        // ahead of the 1xxx blocks.
        switch (errorCode) {
            // 9999 and 10000 stand apart from the consecutive 1xxx blocks below and are each
            // matched on their own.
            case 9999:
                // Every case repeats this pattern: application.getString resolves the resource
                // through the Application's current resources, and the resulting String goes to
                // the toast utility.
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_9999));
                break;
            case 10000:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_10000));
                break;
            // First block, 1000 through 1012, covers thirteen consecutive codes. Everything from
            // 1013 up to 1100 has no case and shows nothing.
            case 1000:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1000));
                break;
            case 1001:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1001));
                break;
            case 1002:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1002));
                break;
            case 1003:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1003));
                break;
            case 1004:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1004));
                break;
            case 1005:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1005));
                break;
            case 1006:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1006));
                break;
            case 1007:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1007));
                break;
            case 1008:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1008));
                break;
            case 1009:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1009));
                break;
            case 1010:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1010));
                break;
            case 1011:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1011));
                break;
            case 1012:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1012));
                break;

            // This block starts at 1101, not 1100: 1100 has no case and shows nothing, while 1101
            // through 1111 each map to their own resource.
            case 1101:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1101));
                break;
            case 1102:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1102));
                break;
            case 1103:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1103));
                break;
            case 1104:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1104));
                break;
            case 1105:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1105));
                break;
            case 1106:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1106));
                break;
            case 1107:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1107));
                break;
            case 1108:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1108));
                break;
            case 1109:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1109));
                break;
            case 1110:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1110));
                break;
            case 1111:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1111));
                break;

            // 1200 through 1205; codes 1206 up to 1299 have no case.
            case 1200:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1200));
                break;
            case 1201:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1201));
                break;
            case 1202:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1202));
                break;
            case 1203:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1203));
                break;
            case 1204:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1204));
                break;
            case 1205:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1205));
                break;

            // 1300 through 1310, eleven codes; 1311 up to 1399 have no case.
            case 1300:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1300));
                break;
            case 1301:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1301));
                break;
            case 1302:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1302));
                break;
            case 1303:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1303));
                break;
            case 1304:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1304));
                break;
            case 1305:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1305));
                break;
            case 1306:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1306));
                break;
            case 1307:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1307));
                break;
            case 1308:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1308));
                break;
            case 1309:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1309));
                break;
            case 1310:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1310));
                break;

            // 1400 through 1406. The 1500 block follows with no blank separator, which has no
            // effect on matching; 1407 up to 1499 show nothing.
            case 1400:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1400));
                break;
            case 1401:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1401));
                break;
            case 1402:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1402));
                break;
            case 1403:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1403));
                break;
            case 1404:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1404));
                break;
            case 1405:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1405));
                break;
            case 1406:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1406));
                break;
            // 1500 through 1512, thirteen codes; 1513 up to 1599 have no case.
            case 1500:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1500));
                break;
            case 1501:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1501));
                break;
            case 1502:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1502));
                break;
            case 1503:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1503));
                break;
            case 1504:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1504));
                break;
            case 1505:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1505));
                break;
            case 1506:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1506));
                break;
            case 1507:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1507));
                break;
            case 1508:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1508));
                break;
            case 1509:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1509));
                break;
            case 1510:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1510));
                break;
            case 1511:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1511));
                break;
            case 1512:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1512));
                break;
            // 1600 through 1603 is the last block. Any code above 1603 other than 9999 and 10000
            // shows no toast.
            case 1600:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1600));
                break;
            case 1601:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1601));
                break;
            case 1602:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1602));
                break;
            case 1603:
                Plugins.getUtils().getToastUtils().show(application.getString(R.string.soldador_sdk_string_server_1603));
                break;
        }

    }

}
