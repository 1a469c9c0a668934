package com.selvinex.sdk.utils;

import com.lanrato.riversdk.common.utils.ResourceUtils;
import com.selvinex.sdk.YqSDK;

/**
 * Resource ids by name, looked up in the activity that YqSDK was initialised with.
 */
public class ResUtil {
    public static int getString(String name) {
        return ResourceUtils.getStringId(YqSDK.getInstance().getActivity(), name);
    }

    public static int getDrawable(String name) {
        return ResourceUtils.getDrawableId(YqSDK.getInstance().getActivity(), name);
    }
}
