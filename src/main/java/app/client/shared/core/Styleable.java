package app.client.shared.core;

import com.sz.olym.ntls.R;

/**
 * The custom views' attribute arrays, indexed in the order of res/values/attrs.xml.
 */
public final class Styleable {

    public static final int[] NtlsAttrs = R.styleable.NtlsAttrs;
    public static final int[] NtlsTitleBar = R.styleable.NtlsTitleBar;
    public static final int[] SettingAttrs = R.styleable.SettingAttrs;

    private Styleable() {
    }
}
