/*
 * A listing form for the "hz" rental type. It gathers room counts, floors, area, price, payment,
 * house type, fitment, tenant sex, facilities, photos and contact details into one HouseRegManager
 * and submits it. Watchers and handlers bound by LeaseHZFragment$$ViewBinder, plus the chooser
 * popups, write into mRegParams as the user edits. Price, area, name, phone, tags, code and
 * description are copied in only at submit. onCreate may adopt a saved draft, and onResume loads
 * the option arrays and redraws the fields from mRegParams. subMessage validates the data, asks
 * whether a release is allowed, and then uploads the parameters with the compressed photos.
 */
package com.taldetor.yjk.ui.house;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldetor.utils.Reqsecurer;
import com.taldetor.yjk.R;
import com.taldetor.yjk.data.api.DefaultSubscriber;
import com.taldetor.yjk.data.repository.CommonRepository;
import com.taldetor.yjk.data.repository.HouseRepository;
import com.taldetor.yjk.data.repository.ImageRepository;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.data.repository.ReleaseRepository;
import com.taldetor.yjk.model.AgentModel;
import com.taldetor.yjk.model.RegisterHouseResult;
import com.taldetor.yjk.model.ReleaseResult;
import com.taldetor.yjk.model.ResultDataWithInfoModel;
import com.taldetor.yjk.ui.BaseFragment;
import com.taldetor.yjk.ui.entrust.EntrustActivity;
import com.taldetor.yjk.ui.widget.CenterTipsDialog;
import com.taldetor.yjk.yunxin.ui.widget.CustomerPopuWindow;
import com.taldetor.yjk.ui.widget.GridViewForScrollView;
import com.taldetor.yjk.ui.widget.adapter.PhotoAdapter;
import com.taldetor.yjk.ui.widget.adapter.ScrollItem;
import com.taldetor.yjk.util.InputFilters;
import com.taldetor.yjk.util.KeyboardHelper;
import com.taldetor.yjk.util.MyPermissionManager;
import com.taldetor.yjk.util.PreventButtonContinueClickUtil;
import com.taldetor.yjk.util.PromptUtil;
import com.taldetor.yjk.util.SensitiveWordFilter;
import com.taldetor.yjk.util.SystemInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import me.calvinex.packer_lib.ui.PackerActivity;

/**
 * 租房——合租
 */
@Deprecated
public class LeaseHZFragment extends BaseFragment {


    /**
     * Bound by LeaseHZFragment$$ViewBinder in onCreateView and nulled by its unbinder in
     * onDestroyView, so these fields are usable only between those two calls.
     */
    EditText editRoom;
    EditText editHall;
    EditText editToilet;
    EditText editFloor;
    EditText editFloorAll;
    GridViewForScrollView mGridView;
    TextView editPay;
    TextView editHouseType;
    TextView editFitment;
    TextView editSex;
    TextView editHouse;
    EditText editPrice;
    EditText editArea;
    EditText editName;
    EditText editPhone;
    EditText editContent;
    CheckBox checkBB;
    CheckBox checkWaterHeater;
    CheckBox checkWasher;
    CheckBox checkIcebox;
    CheckBox checkAircon;
    CheckBox checkChest;
    CheckBox checkKitchen;
    CheckBox checkCentralHeating;
    LinearLayout authCodeLayout;
    View splitView;
    EditText authCodeEdit;
    Button getAuthCodeBtn;
    /**
     * Holds every value sent on submit. The watchers and choosers write into it as the user edits,
     * and onCreate may replace it with a cached draft of type "hz".
     */
    HouseRegManager mRegParams = new HouseRegManager();//房屋登记参数存储对象
    /**
     * Starts with one add tile, a ScrollItem built from a drawable with no path. It is handed to
     * the photo adapter in initShowPhoto, and subMessage reads the photo paths from this list.
     */
    private List<ScrollItem> mDatas = new ArrayList<>(Collections.singletonList(new ScrollItem(R.drawable.icon_add_photo)));//初始化
    private PhotoAdapter mPhotoAdapter;
    /**
     * Facility codes of the boxes currently checked, in the order they were checked and without
     * duplicates. On submit they are joined with commas into house_set.
     */
    List<String> setTags = new ArrayList<>();// tags list
    private String[] choosePayWayArr;//付款方式
    private String[] chooseHouseTypeArr;//户型
    private String[] chooseFitmentArr;//装修
    private String[] chooseSexArr;//性别
    /**
     * -1 means nothing chosen. Otherwise each value is the last selected popup position, passed to
     * the next popup as its current choice, and restored by initData from stored codes.
     */
    private int indexPayWay = -1;
    private int indexHouseType = -1;
    private int indexFitment = -1;
    private int indexSex = -1;
    private String[] choosePhotoWayArr;
    /**
     * Set in gotoCamera to the camera's output file. After a capture it is replaced by the
     * compressed copy's path.
     */
    private String filePath;
    private static final int PICTURE = 1;//photo/img
    private static final int CAMERA = 2;//camera
    private Unbinder unbinder;
    /**
     * Accepts 0, or a whole number of one to six digits that does not start with 0, optionally
     * followed by a dot and up to two decimals. For example 120, 85., 85.5 and 0.25 match, while
     * 1234567, 085 and 85.123 do not.
     */
    private static final String areaReg = "^(0|[1-9]\\d{0,5})(\\.|\\.[0-9]{1,2})?$";//面积限制
    /** The area field's guard, on it from onResume to onPause. */
    private final TextWatcher areaWatcher = new AreaWatcher();
    /**
     * Set when textChanged rewrites the description with highlighting, so the watcher call caused
     * by that setText skips the check once and clears the flag.
     */
    private boolean isFilter;//是否敏感词
    /**
     * Result of the most recent sensitive-word check. A non-empty list blocks submit in clickSub.
     */
    private ArrayList<String> sensitiveWord;//敏感词列表

    private static final String INTENT_EXTRA_PARAM_CASE_TYPE = "INTENT_PARAM_CASE_TYPE";//楼盘类型
    /**
     * The keyword and house id keys are read from the result of the building search that
     * chooseHouse starts.
     */
    private static final String INTENT_EXTRA_PARAM_KEYWORD = "INTENT_PARAM_KEYWORD";//楼盘名称
    private static final String INTENT_EXTRA_PARAM_HOUSE_ID = "INTENT_PARAM_HOUSE_ID";//楼盘id
    private static final String INTENT_EXTRA_PARAM_HOUSE_NAME = "INTENT_PARAM_HOUSE_NAME";//楼盘名称
    private static final int SEARCH = 4;//楼盘查询
    private CustomerPopuWindow customerPopupWindow;//pop
    /**
     * Taken once per view creation and sent with the upload in subMessage.
     */
    private String timestamp;
    private CountDownTimer authCountDownTimer;
    private CenterTipsDialog centerTipsDialog;//提示框

    public LeaseHZFragment() {
        // A retained instance survives configuration changes, so mRegParams, the chosen indices
        // and the photo list outlive a rebuilt view, and onCreate does not run again for it.
        setRetainInstance(true);
    }

    public static LeaseHZFragment newInstance() {
        return new LeaseHZFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A cached draft is taken over only when its type is "hz", the type subMessage sets, so a
        // draft saved from another form is ignored. It is taken once for the retained instance,
        // so a new view keeps the choices made since, and before initValue, so the agent that
        // started this screen, or its absence, overrides the draft's.
        if (HouseRepository.getInstance().getHouseRegManager() != null) {
            HouseRegManager params = HouseRepository.getInstance().getHouseRegManager();
            if ("hz".equals(params.getType())) {
                mRegParams = params;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_register_lease_hz, container, false);
        // Must run before onViewCreated uses any view field. The unbinder kept here is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        timestamp = System.currentTimeMillis() + "";
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The photo grid is set up first. initValue then prefills name and phone from the
        // logged-in user, and onResume later redraws from mRegParams, so a draft's name and
        // mobile, if present, replace the prefilled ones.
        initShowPhoto();//init show path

        initValue();

        // The description is capped at 30 characters and the name at 10, each alongside
        // InputFilters.EMOJI_FILTER.
        editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30), InputFilters.EMOJI_FILTER});//限制长度

        editName.setFilters(new InputFilter[]{InputFilters.EMOJI_FILTER, new InputFilter.LengthFilter(10)});//限制长度
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData indexes these arrays, so they have to be loaded before it runs on each resume.
        choosePayWayArr = getResources().getStringArray(R.array.choosePayWay);
        chooseHouseTypeArr = getResources().getStringArray(R.array.chooseHouseType);
        chooseFitmentArr = getResources().getStringArray(R.array.chooseFitment);
        chooseSexArr = getResources().getStringArray(R.array.chooseSex);
        initData(mRegParams);//初始化数据
        // Added after initData, so restoring a stored area does not pass through the area guard.
        editArea.addTextChangedListener(areaWatcher);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removed here so that each onResume adds the area watcher once.
        editArea.removeTextChangedListener(areaWatcher);
    }

    /**
     * Shows the stored values with the same suffixes the watchers add, for example room "3" as
     * "3室" and allfloor "18" as "共18层". Empty values leave their field untouched.
     */
    private void initData(HouseRegManager params) {
        if (!TextUtils.isEmpty(params.getBuildname()))
            editHouse.setText(params.getBuildname());
        if (!TextUtils.isEmpty(params.getPrice()))
            editPrice.setText(params.getPrice());
        if (!TextUtils.isEmpty(params.getRoom()))
            editRoom.setText(params.getRoom() + "室");
        if (!TextUtils.isEmpty(params.getHall()))
            editHall.setText(params.getHall() + "厅");
        if (!TextUtils.isEmpty(params.getBathroom()))
            editToilet.setText(params.getBathroom() + "卫");
        if (!TextUtils.isEmpty(params.getFloor()))
            editFloor.setText(params.getFloor() + "层");
        if (!TextUtils.isEmpty(params.getAllfloor()))
            editFloorAll.setText("共" + params.getAllfloor() + "层");
        if (!TextUtils.isEmpty(params.getArea()))
            editArea.setText(params.getArea());

        if (!TextUtils.isEmpty(params.getHouse_acount())) {
            // Payment and house type are stored as 1-based positions, as choosePay and
            // chooseHouseType save them, so a stored "2" selects array index 1.
            indexPayWay = Integer.valueOf(params.getHouse_acount()) - 1;
            editPay.setText(choosePayWayArr[Integer.valueOf(params.getHouse_acount()) - 1]);
        }
        if (!TextUtils.isEmpty(params.getHouse_type())) {
            indexHouseType = Integer.valueOf(params.getHouse_type()) - 1;
            editHouseType.setText(chooseHouseTypeArr[Integer.valueOf(params.getHouse_type()) - 1]);
        }
        // Maps the stored fitment code to a popup position (R.array.chooseFitment_id), e.g. "7" to
        // 0 and "1" to 4. Any other code leaves the fitment field and indexFitment unset.
        if (!TextUtils.isEmpty(params.getHouse_fitment())) {
            int position = -1;
            switch (params.getHouse_fitment()) {
                case "1":
                    position = 4;
                    break;
                case "2":
                    position = 3;
                    break;
                case "3":
                    position = 2;
                    break;
                case "6":
                    position = 1;
                    break;
                case "7":
                    position = 0;
                    break;
            }
            if (position != -1) {
                indexFitment = position;
                editFitment.setText(chooseFitmentArr[position]);

            }
        }

        if (!TextUtils.isEmpty(params.getLease_sex())) {
            // The reverse of chooseSex: "3" maps to position 0, "1" to 1 and "2" to 2. Any other
            // code leaves the field and indexSex as they were.
            int position = -1;
            switch (params.getLease_sex()) {
                case "1":
                    position = 1;
                    break;
                case "2":
                    position = 2;
                    break;
                case "3":
                    position = 0;
                    break;
            }
            if (position != -1) {
                indexSex = position;
                editSex.setText(chooseSexArr[position]);
            }
        }

        if (!TextUtils.isEmpty(params.getHouse_set())) {
            // Checking a box fires onDecorateSelect through the bound listener, which adds that
            // box's own tag to setTags.
            setLeaseSet(params.getHouse_set());
        }

        if (!TextUtils.isEmpty(params.getContent())) {
            editContent.setText(params.getContent());
        }

        if (!TextUtils.isEmpty(params.getName()))
            editName.setText(params.getName());

        if (!TextUtils.isEmpty(params.getMobile()))
            editPhone.setText(params.getMobile());


    }

    private void setLeaseSet(String tags) {
        // Codes not listed are ignored. A box that is already checked is not reported again,
        // because setChecked with an unchanged state does not call the listener.
        String[] arrTags = tags.split(",");
        for (int i = 0; i < arrTags.length; i++) {
            switch (arrTags[i]) {
                case "9"://洗衣机
                    checkWasher.setChecked(true);
                    break;
                case "11"://空调
                    checkAircon.setChecked(true);
                    break;
                case "10"://冰箱
                    checkIcebox.setChecked(true);
                    break;
                case "13"://热水器
                    checkWaterHeater.setChecked(true);
                    break;
                case "7"://床
                    checkBB.setChecked(true);
                    break;
                case "21"://衣柜
                    checkChest.setChecked(true);
                    break;
                case "25"://燃气
                    checkKitchen.setChecked(true);
                    break;
                case "27"://采暖
                    checkCentralHeating.setChecked(true);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 初始化时数据  分享后返回进来  有可能返回的是分享的代理人信息
     */
    private void initValue() {
        // Read from the hosting activity's intent each time a view is created, so it overrides any
        // vip and archive values that came from a draft.
        AgentModel agent = (AgentModel) getActivity().getIntent().getSerializableExtra("agent");
        // vip "1" marks a registration made for an agent. The same value is passed to
        // isRequestRepeat on submit.
        if (agent != null) {
            //登记代理人
            mRegParams.setVip("1");
            mRegParams.setArchive_id(agent.getId());
            mRegParams.setUser_mobile(agent.getPhone());
        } else {
            mRegParams.setVip("0");
        }
        //自动显示名字
        if (PersonalRepository.getInstance().getUserInfos() != null) {
            String nickName = PersonalRepository.getInstance().getUserInfos().getNickName();
            if (nickName != null)
                editName.setText(nickName);
        }
        //自动显示手机号码
        if (PersonalRepository.getInstance().getUserInfos() != null) {
            // The stored mobile is decrypted and trimmed. checkPhone compares against the same
            // form, so this prefill keeps the code row hidden when it fills in 11 characters.
            String mobile = PersonalRepository.getInstance().getUserInfos().getMobile();
            if (mobile != null)
                editPhone.setText(Reqsecurer.decrypt(mobile).trim());
        }
    }

    /**
     * 文本变化监听
     */
    void textChanged() {
        // Runs on every description change. When words are found, the text is replaced by its
        // highlighted form and the cursor is moved to the end of the original length. The list
        // keeps its entries until a later check returns none.
        if (!isFilter) {//没过滤过
            String content = editContent.getText().toString();
            sensitiveWord = SensitiveWordFilter.getInstance().getSensitiveWord(content, 1);
            if (sensitiveWord.size() > 0) {
                isFilter = true;
                editContent.setText(sensitiveWordHighlight(content, sensitiveWord));
                editContent.setSelection(content.length());
            }
        } else {
            isFilter = false;
        }
    }

    /**
     * switch 整租
     */
    void changeZZ() {
        ((RegisterLeaseActivity) getActivity()).onSelectedPage(0);
    }

    /**
     * switch 合租
     */
    void changeHZ() {
        ((RegisterLeaseActivity) getActivity()).onSelectedPage(1);
    }

    /**
     * 手机号码
     *
     * @param s      changedText
     * @param start  input start position
     * @param before before
     * @param count  new add count
     */
    void phoneEditWatcher(CharSequence s, int start, int before, int count) {
        // Only a value of exactly 11 characters is checked. Shorter or longer input leaves the
        // code row as it is.
        if (s.toString().length() == 11) {
            //正则判断手机号码
            if (!s.toString().matches(getString(R.string.reg_phone_number))) {
                PromptUtil.showToast("请输入正确手机号");
                return;
            }
            // A well-formed number that differs from the user's own number shows the
            // verification-code row. The user's own number hides it.
            checkPhone();
        }
    }

    /**
     * Shows the verification-code row only when the entered number differs from the logged-in
     * user's decrypted mobile, trimmed as initValue trims it. With no user info or no mobile the
     * comparison is against "", so the row is shown.
     */
    private void checkPhone() {
        String userMobile = "";
        if (PersonalRepository.getInstance().getUserInfos() != null && PersonalRepository.getInstance().getUserInfos().getMobile() != null) {
            userMobile = Reqsecurer.decrypt(PersonalRepository.getInstance().getUserInfos().getMobile()).trim();
        }
        if (!editPhone.getText().toString().trim().equals(userMobile)) {
            authCodeLayout.setVisibility(View.VISIBLE);
            splitView.setVisibility(View.VISIBLE);
        } else {
            authCodeLayout.setVisibility(View.GONE);
            splitView.setVisibility(View.GONE);
        }
    }


    /**
     * 卧室数量监听
     *
     * @param s      changedText
     * @param start  input start position
     * @param before before
     * @param count  new add count
     */
    void editRoomWatcher(CharSequence s, int start, int before, int count) {
        // One character typed into an empty field (start 0, nothing replaced, one added) is stored
        // and shown with the 室 suffix, then focus moves to the hall field. For example, typing 3
        // gives "3室". The resulting setText re-enters with start 0, before 1 and count 2, which
        // matches neither branch.
        if (start == 0 && before == 0 && count == 1) {
            mRegParams.setRoom(s.toString());
            editRoom.setText(s + "室");
            editRoom.setSelection(editRoom.getText().length());
            editHall.requestFocus();
        }
        // Deleting the second of two characters, such as a backspace on "3室", clears the whole
        // field and the stored room.
        if (start == 1 && before == 1 && count == 0) {
            editRoom.setText(null);
            mRegParams.setRoom(null);
        }
    }

    /**
     * 厅室数量监听
     *
     * @param s      changedText
     * @param start  input start position
     * @param before before
     * @param count  new add count
     */
    void editHallWatcher(CharSequence s, int start, int before, int count) {
        // Same scheme as editRoomWatcher with the 厅 suffix. For example, typing 2 stores "2",
        // shows "2厅" and moves focus to the toilet field.
        if (start == 0 && before == 0 && count == 1) {
            mRegParams.setHall(s.toString());
            editHall.setText(s + "厅");
            editHall.setSelection(editHall.getText().length());
            editToilet.requestFocus();
        }
        if (start == 1 && before == 1 && count == 0) {
            editHall.setText(null);
            mRegParams.setHall(null);
        }
    }

    /**
     * 卫生间数量监听
     *
     * @param s      changedText
     * @param start  input start position
     * @param before before
     * @param count  new add count
     */
    void editToiletWatcher(CharSequence s, int start, int before, int count) {
        // Same scheme with the 卫 suffix. After one digit, focus moves on to the floor field.
        if (start == 0 && before == 0 && count == 1) {
            mRegParams.setBathroom(s.toString());
            editToilet.setText(s + "卫");
            editToilet.setSelection(editToilet.getText().length());
            editFloor.requestFocus();
        }
        if (start == 1 && before == 1 && count == 0) {
            editToilet.setText(null);
            mRegParams.setBathroom(null);
        }
    }

    /**
     * 楼盘层数监听
     *
     * @param s      changedText
     * @param start  input start position
     * @param before before
     * @param count  new add count
     */
    void editFloorWatcher(CharSequence s, int start, int before, int count) {
        //点击删除
        if (before == 1 && count == 0) {
            // Any single-character deletion clears the whole field and the stored floor, wherever
            // the deleted character was.
            editFloor.setText(null);
            mRegParams.setFloor(null);
        }

        //单次输入多个数字 parmas:00,01  点击全选 输入 00或01
        if (start == 0 && before == 0 && count >= 1) {//点击全选 删除
            //先做了  添加汉字操作后  再做判断
            if (s.charAt(0) == '0') {
                // A leading 0 is removed by rewriting the text. For example, typing 0 into an
                // empty field becomes an empty field, and the re-entry then runs the deletion
                // branch, which clears the stored floor.
                editFloor.setText(s.subSequence(1, s.length()));
                return;
            }
            // Several characters at once, as from a paste into an empty field, keep only the first
            // two when there are more. For example, pasting 123 stores "12" and shows "12层".
            if (count > 1) {
                if (s.length() > 2) {//输入多个 最多需要判断2位数字
                    mRegParams.setFloor(s.subSequence(0, 2).toString());
                    editFloor.setText(s.subSequence(0, 2).toString() + "层");
                    return;
                }
                mRegParams.setFloor(s.toString().replace("层", ""));
                editFloor.setText(s.toString().replace("层", "") + "层");
                return;
            }
            // One typed digit, such as 5, is stored as "5" and shown as "5层" with the cursor after
            // the suffix, so the next digit lands after 层.
            mRegParams.setFloor(s.toString().trim().replace("层", ""));
            editFloor.setText(s.toString().replace("层", "") + "层");
            editFloor.setSelection(editFloor.getText().length());
        }
        //输入下一位
        if (start > 0 && before == 0 && count >= 1) {//加上 该行位置为始  +
            //多个数字
            if (count > 1) {
                if (s.length() > 2) {//输入多个 最多需要判断2位数字
                    mRegParams.setFloor(s.subSequence(0, 2).toString());
                    editFloor.setText(s.subSequence(0, 2).toString() + "层");
                    return;
                }
                mRegParams.setFloor(s.toString());
                editFloor.setText(s.toString() + "层");
                return;
            }
            // A second digit after the suffix, such as 6 typed into "5层", gives "5层6", which
            // becomes "56". It is stored as "56" and shown as "56层" with the cursor before the
            // suffix, then focus moves to the total-floor field. Hyphens are stripped from both
            // values.
            String layer = s.toString().replace("层", "");
            mRegParams.setFloor(layer.trim().replace("-", "").replace("层", ""));
            editFloor.setText(layer.replace("-", "") + "层");
            editFloor.setSelection(editFloor.getText().length() - 1);
            editFloorAll.requestFocus();
        }
    }

    /**
     * 楼盘总共层数监听
     *
     * @param s      changedText
     * @param start  input start position
     * @param before before
     * @param count  new add count
     */
    void editFloorAllWatcher(CharSequence s, int start, int before, int count) {
        //点击全选 删除
        if (start == 0 && before == 0 && count == 1) {
            if (s.charAt(0) == '0') {//同上
                editFloorAll.setText(s.toString().replace("共", "").subSequence(1, s.length()));
                return;
            }
            // One digit into an empty field, such as 1, stores "1" and shows "共1层" with the cursor
            // at the end.
            mRegParams.setAllfloor(s.toString().trim().replace("共", "").replace("层", ""));
            editFloorAll.setText("共" + s.toString().replace("共", "").replace("层", "") + "层");
            editFloorAll.setSelection(editFloorAll.getText().length());
        }

        //输入下一位
        if (start > 0 && before == 0 && count == 1) {//加上 该行位置为始  +
            // The next digit, such as 8 typed after "共1层", gives "共1层8", which becomes "18". It is
            // stored as "18" and shown as "共18层" with the cursor before 层, then focus moves to the
            // area field.
            String layerAll = s.toString().replace("共", "");
            layerAll = layerAll.replace("层", "");
            mRegParams.setAllfloor(layerAll.trim());
            editFloorAll.setText("共" + layerAll + "层");
            editFloorAll.setSelection(editFloorAll.getText().length() - 1);
            editArea.requestFocus();
        }
        //点击删除
        if (before == 1 && count == 0) {
            // Any single-character deletion empties the whole field and clears allfloor.
            editFloorAll.setText(null);
            mRegParams.setAllfloor(null);
        }
    }

    /**
     * 提交按钮点击事件
     */
    void clickSub() {
        //防止按钮连续点击
        if (PreventButtonContinueClickUtil.isFastDoubleClick()) return;
        // The submit stops here whenever needLogin returns true.
        if (needLogin()) return;
        //判断敏感词
        if (sensitiveWord != null && sensitiveWord.size() > 0) {
            // sensitiveWord holds the result of the last check in textChanged, so a flagged
            // description blocks submit until a later edit yields an empty list.
            Toast.makeText(getActivity(), getString(R.string.house_sensitive_word_tips), Toast.LENGTH_SHORT).show();
        } else {
            subMessage();//不是敏感词 发送
        }
    }

    /**
     * 上传登记房屋信息
     */
    void subMessage() {
        // Reads the logged-in user's id and the current city. This relies on the user info being
        // present once needLogin has passed.
        mRegParams.setUserid(PersonalRepository.getInstance().getUserInfos().getUserId());
        mRegParams.setCityid(CommonRepository.getInstance().getCurrentLocate().getCityID());
        // "hz" is the type that onCreate and the success handler test before reusing or deleting a
        // saved draft.
        mRegParams.setType("hz");
        mRegParams.setCase_type("2");//需求2 租赁
        mRegParams.setPrice(editPrice.getText().toString());//租金
        mRegParams.setArea(editArea.getText().toString());//面积
        mRegParams.setName(editName.getText().toString());//联系人
        mRegParams.setMobile(editPhone.getText().toString());//联系手机
        // Tags keep the order in which the boxes were checked, for example "7,11".
        mRegParams.setHouse_set(TextUtils.join(",", setTags));//配置
        mRegParams.setVerify(authCodeEdit.getText().toString());

        mRegParams.setContent(editContent.getText().toString());//说明
        //list
        List<File> mList = new ArrayList<>();
        // Collects files for photo entries. The entry without a path, the add tile, is skipped; with
        // nine photos there is no tile and the last slot is a photo.
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getPath() != null) {
                mList.add(new File(mDatas.get(i).getPath().toString()));
            }
        }
        //校验长度 各种检验
        if (TextUtils.isEmpty(mRegParams.getBuildname()) || TextUtils.isEmpty(mRegParams.getPrice()) || TextUtils.isEmpty(mRegParams.getRoom())
                || TextUtils.isEmpty(mRegParams.getHall()) || TextUtils.isEmpty(mRegParams.getBathroom()) || TextUtils.isEmpty(mRegParams.getFloor())
                || TextUtils.isEmpty(mRegParams.getAllfloor()) || TextUtils.isEmpty(mRegParams.getArea()) || TextUtils.isEmpty(mRegParams.getHouse_acount())) {
            // Building, price, room, hall, bathroom, floor, total floors, area and payment are
            // required. House type, fitment, sex, facilities, photos, name and description are not
            // checked here.
            PromptUtil.showToast("请填完必填项!");
            return;
        }
        // Floor and total floors are compared as integers, so floor 12 of 10 is rejected. Both
        // values are known to be non-empty at this point.
        if (Integer.parseInt(mRegParams.getFloor()) > Integer.parseInt(mRegParams.getAllfloor())) {
            PromptUtil.showToast("请填写正确数据");
            return;
        }
        ///网络请求
        showProgressBar();
        // First asks whether a release is allowed for this vip value. Only a true getType leads to
        // the upload; otherwise the server's info is shown in the error dialog. The progress bar
        // is dismissed on an error, when the upload completes, or from the dialog's buttons.
        ReleaseRepository.getInstance().isRequestRepeat(true, mRegParams.getVip())
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ReleaseResult>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(ReleaseResult releaseResult) {
                        super.onNext(releaseResult);
                        if (releaseResult.getType()) {
                            // The upload sends the parameters, the photo files collected above and
                            // this view's timestamp together.
                            HouseRepository.getInstance().regHouseInfo(mRegParams, mList, timestamp)
                                    .compose(bindToLifecycle())
                                    .subscribe(new DefaultSubscriber<RegisterHouseResult>() {
                                        @Override
                                        public void onCompleted() {
                                            super.onCompleted();
                                            dismissProgressBar();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            dismissProgressBar();
                                        }

                                        @Override
                                        public void onNext(RegisterHouseResult info) {
                                            super.onNext(info);
                                            //上传成功
                                            if ("1".equals(info.getType())) {
                                                // On success the entrust list opens, any saved "hz"
                                                // draft is deleted because it has now been
                                                // submitted, and the hosting activity finishes.
                                                EntrustActivity.jumpToEntrustList(getActivity());
                                                //如果还有本地缓存 那么删除
                                                HouseRegManager params = HouseRepository.getInstance().getHouseRegManager();
                                                if (params != null && "hz".equals(params.getType())) {
                                                    HouseRepository.getInstance().delHouseRegManager();
                                                }
                                                getActivity().finish();
                                            } else {
                                                showReleaseErrorDialog(info.getInfo());
                                            }
                                        }
                                    });


                        } else {
                            showReleaseErrorDialog(releaseResult.getInfo());
                        }
                    }
                });

    }

    /**
     * The dialog is built and wired on first use only. Later errors reuse it and just replace its
     * text. setCancelable(false) leaves its two buttons as the only way to close it.
     */
    private void showReleaseErrorDialog(String content) {
        if (centerTipsDialog == null) {
            centerTipsDialog = new CenterTipsDialog(getActivity());
            centerTipsDialog.setCancelable(false);//不可取消
            centerTipsDialog.show();
            centerTipsDialog.setContents(content);
            centerTipsDialog.setNegative("取消");
            centerTipsDialog.setPositive("立即查看");
            centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
                @Override
                public void onSelectedCancel() {
                    centerTipsDialog.dismiss();
                    dismissProgressBar();
                }

                @Override
                public void onSelectedOk() {
                    // "立即查看" saves the current parameters as a draft before opening the entrust
                    // list. onCreate restores it next time, since its type is "hz".
                    HouseRepository.getInstance().saveHouseRegManager(mRegParams);
                    EntrustActivity.jumpToEntrustList(getActivity());
                    dismissProgressBar();
                    centerTipsDialog.dismiss();
                }
            });
        } else {
            centerTipsDialog.setContents(content);
            centerTipsDialog.show();
        }
    }

    /**
     * Called from onDestroyView so a dialog that is showing is closed along with the view.
     */
    private void dismissReleaseErrorDialog() {
        if (centerTipsDialog != null && centerTipsDialog.isShowing())
            centerTipsDialog.dismiss();
    }

    /**
     * view  search button click listener
     */
    void chooseHouse() {
        Intent intent = new Intent(getActivity(), NativeSearchActivity.class);
        //传参
        intent.putExtra("caseType", "2");
        // The result comes back to onActivityResult under SEARCH with the building's keyword and
        // id. The caseType "2" matches the case_type sent on submit.
        startActivityForResult(intent, SEARCH);
    }

    void choosePay() {
        KeyboardHelper.hideKeyboard(getActivity());
        (customerPopupWindow = new CustomerPopuWindow(getActivity(), getString(R.string.change_pay), choosePayWayArr, indexPayWay, onClickListener, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                indexPayWay = position;
                // Stored 1-based, so position 0 is saved as "1", which the -1 in initData undoes.
                mRegParams.setHouse_acount(position + 1 + "");
                editPay.setText(choosePayWayArr[position]);
                customerPopupWindow.dismiss();
            }
        })).showCancel(false);
        // mGridView serves only as the anchor view whose window the popup is shown in, at the
        // bottom of the screen.
        customerPopupWindow.showAtLocation(mGridView, Gravity.BOTTOM, 0, 0);
    }

    void chooseHouseType() {
        KeyboardHelper.hideKeyboard(getActivity());
        (customerPopupWindow = new CustomerPopuWindow(getActivity(), getString(R.string.change_house_type), chooseHouseTypeArr, indexHouseType, onClickListener, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                indexHouseType = position;
                mRegParams.setHouse_type(position + 1 + "");
                editHouseType.setText(chooseHouseTypeArr[position]);
                customerPopupWindow.dismiss();
            }
        })).showCancel(false);
        customerPopupWindow.showAtLocation(mGridView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shared by every popup in this fragment. A click on the cancel view dismisses whichever popup
     * customerPopupWindow currently refers to.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.pop_cancel) {
                customerPopupWindow.dismiss();
            }
        }
    };

    void chooseFitment() {
        KeyboardHelper.hideKeyboard(getActivity());
        //getString type
        final String[] chooseFitmentArr_id = getResources().getStringArray(R.array.chooseFitment_id);

        (customerPopupWindow = new CustomerPopuWindow(getActivity(), getString(R.string.change_fitment), chooseFitmentArr, indexFitment, onClickListener, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each position takes the id at the same index of R.array.chooseFitment_id.
                // initData's switch maps the stored ids back to these positions.
                String param = null;
                switch (position) {
                    case 0:
                        param = chooseFitmentArr_id[0];
                        break;
                    case 1:
                        param = chooseFitmentArr_id[1];
                        break;
                    case 2:
                        param = chooseFitmentArr_id[2];
                        break;
                    case 3:
                        param = chooseFitmentArr_id[3];
                        break;
                    case 4://暂无装修
                        param = chooseFitmentArr_id[4];
                        break;
                }
                indexFitment = position;
                mRegParams.setHouse_fitment(param);
                editFitment.setText(chooseFitmentArr[position]);
                customerPopupWindow.dismiss();
            }
        })).showCancel(false);
        customerPopupWindow.showAtLocation(mGridView, Gravity.BOTTOM, 0, 0);
    }

    void chooseSex() {
        KeyboardHelper.hideKeyboard(getActivity());
        (customerPopupWindow = new CustomerPopuWindow(getActivity(), getString(R.string.change_sex), chooseSexArr, indexSex, onClickListener, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int param = -1;
                switch (position) {
                    case 0://不限
                        param = 3;
                        break;
                    case 1://男
                        param = 1;
                        break;
                    case 2://女
                        param = 2;
                        break;
                }
                indexSex = position;
                // Saved as "3", "1" or "2", which initData maps back to positions 0, 1 and 2.
                mRegParams.setLease_sex(param + "");
                editSex.setText(chooseSexArr[position]);
                customerPopupWindow.dismiss();
            }
        })).showCancel(false);
        customerPopupWindow.showAtLocation(mGridView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Puts the adapter over mDatas. A click on the add tile, an item with no path, opens the
     * photo-source chooser, and deleting a photo can bring the tile back.
     */
    private void initShowPhoto() {
        mPhotoAdapter = new PhotoAdapter(getActivity());
        mGridView.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setList(mDatas);

        mPhotoAdapter.setOnClickListener(new PhotoAdapter.OnClickListener<ScrollItem>() {
            @Override
            public void onClick(ScrollItem item) {
                if (!item.isPath()) {//实现添加
                    setRelaChangeUserHeadImg();
                }

            }

            @Override
            public void onDelete(ScrollItem item) {
                mPhotoAdapter.deleteItem(item);//删除
                //实现添加
                boolean isAdd = ((ScrollItem) mPhotoAdapter.getItem(mPhotoAdapter.getCount() - 1)).isPath();
                if ((mPhotoAdapter.getCount() < 9) && isAdd) {
                    mPhotoAdapter.addButton(new ScrollItem(R.drawable.icon_add_photo));
                }
            }

        });
    }

    void setRelaChangeUserHeadImg() {
        KeyboardHelper.hideKeyboard(getActivity());
        choosePhotoWayArr = getResources().getStringArray(R.array.choosePhotoWay);
        (customerPopupWindow = new CustomerPopuWindow(getActivity(), getString(R.string.choosePicture), choosePhotoWayArr, -1, onClickListener, (parent, view, position, id) -> {
            switch (position) {
                case 0:
                    // The album picker opens only after the album permission is granted. A denial
                    // does nothing further.
                    MyPermissionManager.getInstance().requestAlbumPermissions(getActivity(), getString(R.string.picture), (granted) -> {
                        if (granted) {
                            selectPhoto();
                        }
                    });

                    break;
                case 1:
                    MyPermissionManager.getInstance().requestCameraPermissions(getActivity(), getString(R.string.picture), (granted) -> {
                        if (granted) {
                            gotoCamera();
                        }
                    });

                    break;
                default:
                    break;
            }
            // The chooser closes right away, before any permission result arrives.
            customerPopupWindow.dismiss();
        })).showCancel(false);

        customerPopupWindow.showAtLocation(mGridView, Gravity.BOTTOM, 0, 0);
    }

    private void gotoCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture is written to this uri and its path is kept in filePath, because
        // onActivityResult finds the image through that path and not through the result intent.
        Uri uri = ImageRepository.getInstance().getCameraPictureUri();
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        filePath = ImageRepository.getInstance().uriToPath(uri);
        startActivityForResult(takePictureIntent, CAMERA);
    }

    private void selectPhoto() {
        // Asks for as many images as there are free slots. The count includes the add tile, so 10
        // minus the count is the number of photos that still fit; for example, 3 photos plus the
        // tile gives 6.
        PackerActivity.callToPacker(getActivity(), PICTURE, 10 - mPhotoAdapter.getCount(), false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored for all three requests.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PICTURE:
                    // Each picked image is compressed, and any image whose compression returns
                    // null is skipped. Whenever the count reaches 10, the item at the last index
                    // is removed.
                    for (Uri uri : intent.<Uri>getParcelableArrayListExtra("result_images")) {
                        File compressedFile = ImageRepository.getInstance().compress(uri.getPath());
                        if (compressedFile == null) continue;
                        mPhotoAdapter.addItem(new ScrollItem(compressedFile.getPath()));
                        if (mPhotoAdapter.getCount() == 10) {
                            mPhotoAdapter.deleteItemForIndex(mPhotoAdapter.getCount() - 1);
                        }
                    }
                    break;
                case CAMERA:
                    if (!TextUtils.isEmpty(filePath)) {//判断是否有图
                        // The original capture is saved to the system album first. Only the
                        // compressed copy is shown in the grid and later uploaded.
                        ImageRepository.getInstance().saveImageToSystemAlbum(getActivity(), new File(filePath));//存到系统相册
                        File compressedFile = ImageRepository.getInstance().compress(filePath);//压缩处理
                        if (compressedFile != null) {
                            filePath = compressedFile.getPath();
                            mPhotoAdapter.addItem(new ScrollItem(filePath));//item展示 跟网址
                            if (mPhotoAdapter.getCount() == 10) {
                                mPhotoAdapter.deleteItemForIndex(mPhotoAdapter.getCount() - 1);
                            }
                        }
                    }
                    break;
                case SEARCH://楼盘查询返回
                    // The keyword is used both as the stored building name and as the text shown
                    // in the field.
                    mRegParams.setBuildname(intent.getStringExtra(INTENT_EXTRA_PARAM_KEYWORD));
                    mRegParams.setBuildid(intent.getStringExtra(INTENT_EXTRA_PARAM_HOUSE_ID));
                    editHouse.setText(intent.getStringExtra(INTENT_EXTRA_PARAM_KEYWORD));
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 获取验证码
     */
    void getAuthCode() {
        //校验登录
        if (needLogin()) return;
        //拿输入的电话号码
        String authTel = editPhone.getText().toString();

        if (TextUtils.isEmpty(authTel)) {
            Toast.makeText(getActivity(), getString(R.string.error_phone_number_is_empty), Toast.LENGTH_SHORT).show();
            return;
        }

        if (!authTel.matches(getString(R.string.reg_phone_number))) {
            PromptUtil.showToast(getString(R.string.error_phone_number), Toast.LENGTH_SHORT);
            return;
        }

        //校验网络
        if (SystemInfo.getAPNType(getActivity()) == SystemInfo.NETWORK_NONE) {
            Toast.makeText(getActivity(), getString(R.string.error_network), Toast.LENGTH_SHORT).show();
            return;
        }

        // Runs for 61 seconds with 1-second ticks, so the button counts down from about 60. It is
        // disabled on every tick and re-enabled, with its label restored, when the timer finishes.
        authCountDownTimer = new CountDownTimer(61 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getAuthCodeBtn.setText(String.format(Locale.getDefault(), getString(R.string.txt_auth_time_hint), millisUntilFinished / 1000));
                setAuthCodeEnable(false);
            }

            @Override
            public void onFinish() {
                setAuthCodeEnable(true);
            }
        }.start();

        // "7" is the type sent with the number in the verification-code request.
        getAuthCode(editPhone.getText().toString(), "7");
    }


    private void setAuthCodeEnable(boolean enable) {
        getAuthCodeBtn.setEnabled(enable);
        if (enable) {
            getAuthCodeBtn.setText(getString(R.string.get_auth_code));
            getAuthCodeBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.orange));
        } else {
            getAuthCodeBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray));
        }
    }

    /**
     * 发送验证码
     */
    private void getAuthCode(String authTel, String type) {
        //开始发送验证码
        PersonalRepository.getInstance().getRegisterVerifty(authTel, type)
                .compose(this.bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the countdown is cancelled and the button is restored at
                        // once, so the user can ask again.
                        setAuthCodeEnable(true);
                        if (authCountDownTimer != null)
                            authCountDownTimer.cancel();
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<Object> objectResultDataWithInfoModel) {
                        super.onNext(objectResultDataWithInfoModel);
                        // The server's info text is shown for every response that arrives,
                        // whatever its outcome.
                        PromptUtil.showToast(objectResultDataWithInfoModel.getInfo());
                    }
                });
    }

    /**
     * 响应CheckBox的OnCheckedChange事件
     *
     * @param buttonView check View
     * @param isChecked  isChecked
     */
    void onDecorateSelect(CompoundButton buttonView, boolean isChecked) {
        // Each box's tag is its facility code, the same codes setLeaseSet reads. The contains
        // checks keep setTags free of duplicates when a state is reported again.
        String tag = buttonView.getTag().toString();
        if (isChecked) {
            buttonView.setTextColor(Color.WHITE);
            if (!setTags.contains(tag))
                setTags.add(tag);
        } else {
            buttonView.setTextColor(Color.GRAY);
            if (setTags.contains(tag))
                setTags.remove(tag);
        }
    }

    /**
     * Rolls the area back to its last valid text. beforeTextChanged saves any text that matches
     * areaReg, and onTextChanged restores it when the new text does not match. For example, from
     * "85.5", typing 3 gives "85.53", which is kept; typing another digit gives "85.531", which
     * fails and is reset to "85.53".
     */
    private class AreaWatcher implements TextWatcher {
        /**
         * Starts as null and is set to "" when the first text seen is already invalid, so the
         * restore in onTextChanged never passes null to setText.
         */
        String oldStr;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //如果符合输入规则 那么更新一次OldStr
            if (Pattern.matches(areaReg, s)) {
                oldStr = s.toString();
            } else {
                //读取剪贴板的非法数字此时输出为null，先设置oldStr为""再做处理
                if (oldStr == null) {
                    oldStr = "";
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) return;
            //当输入0或小数点时移除第一位
            if (count == 1 && (s.charAt(0) == '0' || String.valueOf(s.charAt(0)).equals("."))) {
                editArea.setText(s.subSequence(1, s.length()));
                return;
            }
            if (!Pattern.matches(areaReg, s)) {
                editArea.setText(oldStr);
                // The cursor goes to the end of the restored text, but only when that length fits
                // the field's current text.
                int end = oldStr.length() == 0 ? 0 : oldStr.length();
                if (end <= editArea.getText().toString().length())
                    editArea.setSelection(end);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }

    @Override
    public void onDestroyView() {
        // The dialog and the countdown, whose ticks write to getAuthCodeBtn, are stopped before
        // unbind nulls the views.
        super.onDestroyView();
        dismissReleaseErrorDialog();
        if (authCountDownTimer != null)
            authCountDownTimer.cancel();
        // Releases the view bindings made in onCreateView. The retained fragment keeps the rest of
        // its state for the next view.
        unbinder.unbind();
    }
}
