/*
 * Maps an integer bind-device error code to a localized message read from the app's string
 * resources. Any code without a case falls back to the generic message loaded first.
 */
package app.update;

import com.sz.olym.ntls.R;

public class BindErrorMessages {

    /**
     * 根据错误码获取错误提示信息
     */
    public static String getBindErrorMessage(int errCode) {
        // The default is resolved before the switch, so any unlisted code returns it unchanged.
        // For example, 0, -6 or 10087 all yield bind_device_error_0_str.
        String message = ResourceUtil.getString2(R.string.bind_device_error_0_str);
        // Each case replaces the default with one resource, and the number in the resource name
        // does not match the code. For example, -7 selects bind_device_error_6_str, -77 selects
        // bind_device_error_10_str and 11087 selects bind_device_error_21_str.
        switch (errCode) {
            case -64:
                message = ResourceUtil.getString2(R.string.bind_device_error_7_str);
                break;
            case -65:
                message = ResourceUtil.getString2(R.string.bind_device_error_8_str);
                break;
            case -66:
                message = ResourceUtil.getString2(R.string.bind_device_error_9_str);
                break;
            case -77:
                message = ResourceUtil.getString2(R.string.bind_device_error_10_str);
                break;
            case 10084:
                message = ResourceUtil.getString2(R.string.bind_device_error_11_str);
                break;
            case 10085:
                message = ResourceUtil.getString2(R.string.bind_device_error_12_str);
                break;
            case 10086:
                message = ResourceUtil.getString2(R.string.bind_device_error_13_str);
                break;
            case 11080:
                message = ResourceUtil.getString2(R.string.bind_device_error_14_str);
                break;
            case 11081:
                message = ResourceUtil.getString2(R.string.bind_device_error_15_str);
                break;
            case 11082:
                message = ResourceUtil.getString2(R.string.bind_device_error_16_str);
                break;
            case 11083:
                message = ResourceUtil.getString2(R.string.bind_device_error_17_str);
                break;
            case 11084:
                message = ResourceUtil.getString2(R.string.bind_device_error_18_str);
                break;
            case 11085:
                message = ResourceUtil.getString2(R.string.bind_device_error_19_str);
                break;
            case 11086:
                message = ResourceUtil.getString2(R.string.bind_device_error_20_str);
                break;
            case 11087:
                message = ResourceUtil.getString2(R.string.bind_device_error_21_str);
                break;
            case -1:
                message = ResourceUtil.getString2(R.string.bind_device_error_1_str);
                break;
            case -2:
                message = ResourceUtil.getString2(R.string.bind_device_error_2_str);
                break;
            case -3:
                message = ResourceUtil.getString2(R.string.bind_device_error_3_str);
                break;
            case -4:
                message = ResourceUtil.getString2(R.string.bind_device_error_4_str);
                break;
            case -5:
                message = ResourceUtil.getString2(R.string.bind_device_error_5_str);
                break;
            case -7:
                message = ResourceUtil.getString2(R.string.bind_device_error_6_str);
                break;
            default:
                break;
        }
        return message;
    }
}
