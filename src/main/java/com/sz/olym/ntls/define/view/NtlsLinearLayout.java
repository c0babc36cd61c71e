/*
 * Reads its custom attributes once, during inflation, and applies them to the child views;
 * afterwards the public setters change the edit box and title directly. The reselect flag selects
 * between two modes: a visible select button with a disabled edit box, or no button and an
 * editable box. The button and title get click listeners built with this layout at inflation. The
 * listeners passed to setSelectClickListener and setTitleClickListener are only kept in
 * package-visible fields.
 */
package com.sz.olym.ntls.define.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sz.olym.ntls.R;

/**
 * A labelled input row inflated from ntls_linearlayout, with a title, an edit box and an optional
 * reselect button, styled through R.styleable.NtlsAttrs.
 */
public class NtlsLinearLayout extends LinearLayout {

    private EditText contentEdit;
    private TextView titleText;
    private ImageButton selectButton;
    private LinearLayout rootLayout;
    /**
     * Filled by setSelectClickListener; the button itself keeps the SelectClickListener attached
     * during inflation.
     */
    OnClickListener onSelectClickListener;
    OnClickListener onTitleClickListener;

    public NtlsLinearLayout( Context context) {
        super(context);
    }

    public NtlsLinearLayout( Context context,  AttributeSet attrs) {
        super(context, attrs);
        // Only the attribute constructors inflate the layout and look up the children, so the
        // setters and getText need an instance built through one of them.
        initView(context, attrs);
    }

    public NtlsLinearLayout( Context context,  AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context,  AttributeSet attrs){
        //引入ntls_linearlayout布局xml
        LayoutInflater.from(context).inflate(R.layout.ntls_linearlayout,this);
        rootLayout = findViewById(R.id.ntls_layout);
        titleText=findViewById(R.id.ntls_title_text);
        contentEdit = findViewById(R.id.ntls_content_edittext);
        selectButton  = findViewById(R.id.ntls_selected_button);
        //获取自定义NtlsAttrs属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NtlsAttrs);

        //设置该组件的标题
        String title = a.getString(R.styleable.NtlsAttrs_ntlsTitle);
        // An attribute left unset reads as null, so the layout's own title and hint stay unless a
        // non-empty value is given.
        if (!TextUtils.isEmpty(title) ){
            titleText.setText(title);
        }

        //设置该组件的内容提示语
        String hint = a.getString(R.styleable.NtlsAttrs_ntlsHint);
        if (!TextUtils.isEmpty(hint)){
            contentEdit.setHint(hint);
        }

        //是否为必输内容，是，则标题加粗
        boolean isMust = a.getBoolean(R.styleable.NtlsAttrs_ntlsIsMust,false);
        if (isMust){
            // Reuses the current typeface and adds only the bold style.
            titleText.setTypeface(titleText.getTypeface(), Typeface.BOLD);     //设置字体加粗
        }

        boolean isReSelect = a.getBoolean(R.styleable.NtlsAttrs_ntlsReselect,false);
        //是否为重选项：true表示该领域需要可以进行重新选择，false表示该领域无需进行重新选择
        if (isReSelect){
            // Reselect mode shows the button and turns editing off; the default false hides the
            // button and keeps the box editable.
            selectButton.setVisibility(View.VISIBLE);
            contentEdit.setEnabled(false);
        }else{
            selectButton.setVisibility(View.GONE);
            contentEdit.setEnabled(true);
        }

        Drawable background = a.getDrawable(R.styleable.NtlsAttrs_ntlsBackground);
        // A background set in XML wins; otherwise edit_text_background is applied, so a background
        // is always set here on the root.
        if (background != null){
            rootLayout.setBackgroundDrawable(background);
        }else{
            //设置背景
            rootLayout.setBackgroundResource(R.drawable.edit_text_background);
        }
        selectButton.setOnClickListener(new SelectClickListener(this));
        titleText.setOnClickListener(new TitleClickListener(this));
    }
    /**
     * 获取编辑框中输入的内容
     * @return
     */
    public String getText(){
        // Returns an empty string rather than null when nothing has been typed.
        return contentEdit.getText().toString();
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
     * 设置该编辑框可编辑
     * @param editEnable
     */
    public void setContentEnable(boolean editEnable){
        contentEdit.setEnabled(editEnable);
    }

    /**
     * 设置该编辑框内容提示语
     * @param hintText
     */
    public void setContentHintText(String hintText){
        // Null or empty hints are ignored, so this cannot clear an existing hint.
        if (!TextUtils.isEmpty(hintText)) {

            contentEdit.setHint(hintText);
        }
    }

    /**
     * 设置该编辑框内容
     * @param contentText
     */
    public void setContentText(String contentText){
        // Null or empty text is ignored, so this cannot be used to clear the box.
        if (!TextUtils.isEmpty(contentText)){
            contentEdit.setText(contentText);
        }
    }

    /**
     * 设置标题
     * @param titleContent
     */
    public void setTitleText(String titleContent){
        // Null or empty titles are ignored, leaving the current title in place.
        if (!TextUtils.isEmpty(titleContent)){
            titleText.setText(titleContent);
        }
    }

    /**
     * 设置标题点击事件
     * @param listener
     */
    public void setTitleClickListener(OnClickListener listener){
        // Only stores the listener; nothing here attaches it to the title view.
        this.onTitleClickListener=listener;
    }

    /**
     * 设置选择按钮点击事件
     * @param listener
     */
    public void setSelectClickListener(OnClickListener listener){
        this.onSelectClickListener=listener;
    }

    /**
     * 仅输入数字
     */
    public void setNumberInputType(){
        // Replaces the whole input type, so a password type set earlier is dropped, and the same
        // holds the other way round.
        contentEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
    }
    /**
     * 输入密码
     */
    public void setPasswordInputType(){
        // The text class combined with the password variation masks typed characters.
        contentEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
