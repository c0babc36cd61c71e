/*
 * Reads SettingAttrs once, during inflation, to decide which parts of the row are shown, the title
 * text and size, the icon and how the dividers are laid out. Afterwards the setters update the
 * title, content and switch. The switch always gets a SwitchCheckListener built with this layout.
 * setOnCheckedChangeListener only stores a listener, which getOnCheckedChangeListener returns.
 */
package com.sz.olym.ntls.define.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.sz.olym.ntls.R;

/**
 * A settings row inflated from setting_linearlayout, with an icon, title, content, switch, arrow
 * and dividers, styled through R.styleable.SettingAttrs.
 */
public class SettingLinearLayout extends LinearLayout {



    private TextView titleView;
    private TextView contentView;
    private Switch switchView;
    /**
     * Package-visible; set by setOnCheckedChangeListener and never attached to the switch
     * directly.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener;

    private View topDivider,bottomDivider;

    public SettingLinearLayout( Context context) {
        super(context);
    }

    public SettingLinearLayout( Context context,  AttributeSet attrs) {
        super(context, attrs);
        // Only the attribute constructors inflate the row, so the getters and setters need an
        // instance built through one of them.
        initView(context, attrs);
    }

    public SettingLinearLayout( Context context,  AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context,  AttributeSet attrs){
        //引入setting_linearlayout布局xml
        LayoutInflater.from(context).inflate(R.layout.setting_linearlayout,this);
        titleView= findViewById(R.id.setting_title_textview);
        contentView = findViewById(R.id.setting_content_textview);
        switchView = findViewById(R.id.setting_switch);
        ImageView headImageView = findViewById(R.id.setting_header_imageview);
        ImageView intoImageView=findViewById(R.id.setting_into_imageview);
        topDivider = findViewById(R.id.setting_divider_top_view);
        bottomDivider = findViewById(R.id.setting_divider_view);

        //获取自定义SettingAttrs属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingAttrs);

        //设置该组件的标题
        String title = a.getString(R.styleable.SettingAttrs_settingTitle);

        // By default the icon and both dividers show, while content, switch and arrow stay hidden
        // unless switched on.
        final boolean isTitleIcon = a.getBoolean(R.styleable.SettingAttrs_showTitleIcon,true);
        final boolean isContentShow = a.getBoolean(R.styleable.SettingAttrs_showContent,false);
        final boolean isSwitchShow = a.getBoolean(R.styleable.SettingAttrs_showSwitch,false);
        final boolean isArrowShow = a.getBoolean(R.styleable.SettingAttrs_showArrow,false);
        // getDimension already returns pixels, and the fallback is the setting_item_title_size
        // dimension; the size is applied with COMPLEX_UNIT_PX so it is not scaled again.
        float titleSize = a.getDimension(R.styleable.SettingAttrs_settingTitleSize,
                getResources().getDimensionPixelOffset(R.dimen.setting_item_title_size));

        if (isTitleIcon){
            // settingIcon is read only when the icon is shown, with -1 when that attribute is
            // missing.
            headImageView.setImageResource(
                    a.getResourceId(R.styleable.SettingAttrs_settingIcon,-1));
            headImageView.setVisibility(View.VISIBLE);
        }else{
            headImageView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(title) ){
            titleView.setText(title);
        }
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,titleSize);

        // Content, switch and arrow are only ever switched to VISIBLE here; otherwise they keep
        // the layout's own visibility.
        if(isContentShow) {
            contentView.setVisibility(View.VISIBLE);
        }

        if(isSwitchShow) {
            switchView.setVisibility(View.VISIBLE);
        }

        if (isArrowShow){
            intoImageView.setVisibility(View.VISIBLE);
        }

        // Attached whether or not the switch is visible.
        switchView.setOnCheckedChangeListener(new SwitchCheckListener(this));

        boolean isTop=a.getBoolean(R.styleable.SettingAttrs_showTopDivider,true);
        // This may be overridden below, because the bottom and indent flags can also hide the top
        // divider.
        topDivider.setVisibility(isTop?VISIBLE:GONE);

        boolean isBottom=a.getBoolean(R.styleable.SettingAttrs_showBottomDivider,true);
        boolean isIndentation=a.getBoolean(R.styleable.SettingAttrs_settingIndent,false);
        a.recycle();
        bottomDivider.setVisibility(isBottom ? VISIBLE : GONE);
        // Examples: with the defaults both dividers show with no margin; showBottomDivider false
        // hides both; settingIndent true hides the top and indents the bottom by x150.
        if (!isBottom || isIndentation) {
            topDivider.setVisibility(GONE);
        }
        // The cast requires bottomDivider's parent in setting_linearlayout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomDivider.getLayoutParams();
        // A row that is not indented gets a margin of 0, replacing any left margin set in the
        // layout.
        layoutParams.leftMargin = isIndentation ? getResources().getDimensionPixelOffset(R.dimen.x150) : 0;
        bottomDivider.setLayoutParams(layoutParams);
    }

    /**
     * 获取switch的check的值
     * @return
     */
    public boolean getSwitchValue(){
        // Reflects the switch even when it is hidden.
        return switchView.isChecked();
    }
    /**
     * 获取该组件中的内容
     * @return
     */

    public String getText(){
        // May return the layout's default text if setContentText was never called with a non-empty
        // value.
        return contentView.getText().toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置该组件的内容
     * @param contentText
     */
    public void setContentText(String contentText){
        // Null or empty content is ignored, so this cannot clear the text.
        if (!TextUtils.isEmpty(contentText)){
            contentView.setText(contentText);
        }
    }

    /**
     * 设置该组件的标题
     * @param titleTextString
     */
    public void setTitleText(String titleTextString){
        // Null or empty titles are ignored, leaving the current title.
        if (!TextUtils.isEmpty(titleTextString)){
            titleView.setText(titleTextString);
        }
    }

    /**
     * 设置该组件中switch的值
     * @param isChecked
     */
    public void setSwitchValue(boolean isChecked){
        // When the state actually changes, setChecked fires the switch's SwitchCheckListener just
        // like a tap.
        switchView.setChecked(isChecked);
    }


    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener){
        // Only stores the listener; the switch keeps its SwitchCheckListener.
        this.checkedChangeListener=listener;
    }
    public CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener (){
        return this.checkedChangeListener;
    }

}
