/*
 * Edits an existing lease record that arrives as a HouseDetailsModel. onViewCreated fills the form
 * and loads the record's photos into a grid. As the user types or picks, watchers and pickers
 * write cleaned values into mRegParams while adding display suffixes to the text, the facility
 * check boxes build setTags, and the description is screened for sensitive words. Submitting
 * copies the remaining fields, collects newly added local photos and sends everything through
 * PublishdoneRepository, closing the screen on success. A back press compares the form with the
 * original model and offers to save when they differ.
 */
package com.taldetor.yjk.ui.entrust;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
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
import com.taldetor.yjk.data.repository.ImageRepository;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.data.repository.PublishdoneRepository;
import com.taldetor.yjk.model.HouseDetailsModel;
import com.taldetor.yjk.model.PhotoIdArrayModel;
import com.taldetor.yjk.model.ResultDataWithInfoModel;
import com.taldetor.yjk.ui.BaseFragment;
import com.taldetor.yjk.ui.house.HouseRegManager;
import com.taldetor.yjk.ui.widget.CenterTipsDialog;
import com.taldetor.yjk.yunxin.ui.widget.CustomerPopuWindow;
import com.taldetor.yjk.ui.widget.GridViewForScrollView;
import com.taldetor.yjk.ui.widget.adapter.PhotoAdapter;
import com.taldetor.yjk.ui.widget.adapter.ScrollItem;
import com.taldetor.yjk.util.KeyboardHelper;
import com.taldetor.yjk.util.MyPermissionManager;
import com.taldetor.yjk.util.PreventButtonContinueClickUtil;
import com.taldetor.yjk.util.PromptUtil;
import com.taldetor.yjk.util.SensitiveWordFilter;
import com.taldetor.yjk.util.SystemInfo;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import me.calvinex.packer_lib.ui.PackerActivity;

public class ModificationHezuFragment extends BaseFragment {
    /**
     * Accepts a whole part of up to six digits with no leading zero, or a lone 0, optionally
     * followed by a dot with up to two decimals; the dot may also stand alone. For example,
     * "120.5", "0.25" and "12." match, while "05", "1234567" and "3.141" do not.
     */
    private static final String areaReg = "^(0|[1-9]\\d{0,5})(\\.|\\.[0-9]{1,2})?$";
    /**
     * Request codes passed to startActivityForResult and switched on in onActivityResult.
     */
    private static final int PICTURE = 1;
    private static final int CAMERA = 2;
    private static final int SEARCH = 4;
    /**
     * Set in gotoCamera to the path of the camera's output URI before the capture starts. It is
     * read on the CAMERA result and then replaced by the compressed copy's path.
     */
    private String filePath;
    private String[] choosePayWayArr;  //出租方式
    private String[] chooseHouseTypeArr; //房屋类型
    private String[] chooseFitmentArr; //装修类型
    private String[] chooseSexArr; //性别限制

    private PhotoAdapter mPhotoAdapter;
    private Unbinder unbinder;
    private AreaWatcher areaWatcher;
    private CustomerPopuWindow customerPopupWindow;
    /**
     * Collects the values sent on submit. Watchers and pickers write cleaned values into it as the
     * user edits, and interceptBackPressed compares several of them against the original model.
     */
    HouseRegManager mRegParams = new HouseRegManager();
    EditText editRoom;
    EditText editHall;
    EditText editToilet;
    EditText editFloor;
    EditText editFloorAll;

    GridViewForScrollView mGridView;
    CheckBox check_bb;
    CheckBox checkWaterHeater;
    CheckBox check_washer;
    CheckBox check_icebox;
    CheckBox check_aircon;
    CheckBox checkChest;
    CheckBox checkKitchen;
    CheckBox check_heating;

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

    LinearLayout authCodeLayout;
    View splitView;
    EditText authCodeEdit;
    Button getAuthCodeBtn;

    /**
     * Starts with one add-photo tile. It is given to the adapter in initShowPhoto and walked again
     * on submit to gather local photo files.
     */
    private List<ScrollItem> mDatas = new ArrayList<>(Collections.singletonList(new ScrollItem(R.drawable.icon_add_photo)));
    /**
     * Tags of the checked facility boxes, each held once, in the order they were checked. The list
     * is joined with commas both on submit and on a back press.
     */
    List<String> setTags = new ArrayList<>();

    /**
     * Words found by the latest full sensitive-word check of the description. A non-empty list
     * blocks submission from both clickSub and the back-press dialog.
     */
    private ArrayList<String> sensitiveWord;
    /**
     * Set just before textChanged rewrites the description, so the watcher call caused by that
     * rewrite skips the check once.
     */
    private boolean isFilter;

    private HouseDetailsModel houseInfoModel;

    /**
     * A value of -1 means nothing is preselected when a picker opens. initData shows stored values
     * as text but leaves these at -1, so each picker first opens without a selection.
     */
    private int indexPayWay = -1;
    private int indexHouseType = -1;
    private int indexFitment = -1;
    private int indexSex = -1;

    /**
     * The model is stored under the key that onViewCreated reads back, so the fragment has to be
     * created through this factory.
     */
    public static ModificationHezuFragment newInstance(HouseDetailsModel houseInfoModel) {
        ModificationHezuFragment fragment = new ModificationHezuFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("houseInfoModel", houseInfoModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The area watcher is attached by hand after binding, because editArea is assigned only by the
     * bind. onDestroy removes the watcher before unbinding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modification_hezu, container, false);
        unbinder = ButterKnife.bind(this, view);
        areaWatcher = new AreaWatcher();
        editArea.addTextChangedListener(areaWatcher);
        return view;
    }

    /**
     * initData runs after the view exists, so its setText calls fire the bound watchers, which
     * fill mRegParams. initShowPhoto then fills the grid.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        houseInfoModel = (HouseDetailsModel) getArguments().getSerializable("houseInfoModel");
        initData();
        initShowPhoto();
    }

    /**
     * Room, hall, bathroom, floor and total-floor text goes through the watchers, which is how
     * mRegParams gets those values. For example, setting editRoom to "3" arrives as start 0,
     * before 0, count 1, so room becomes "3" and the text becomes "3室". A two-character stored
     * room such as "10" arrives with count 2 and leaves room unset. A "-" or empty room, hall or
     * bathroom is not written at all.
     */
    private void initData() {
        editHouse.setText(houseInfoModel.getBuildName());
        editPrice.setText(houseInfoModel.getHouseTotalPrice());
        if (!TextUtils.isEmpty(houseInfoModel.getHouseRoom()) && !"-".equals(houseInfoModel.getHouseRoom())) {
            editRoom.setText(houseInfoModel.getHouseRoom());
        }
        if (!TextUtils.isEmpty(houseInfoModel.getHouseHall()) && !"-".equals(houseInfoModel.getHouseHall())) {
            editHall.setText(houseInfoModel.getHouseHall());
        }
        if (!TextUtils.isEmpty(houseInfoModel.getHouseWei()) && !"-".equals(houseInfoModel.getHouseWei())) {
            editToilet.setText(houseInfoModel.getHouseWei());
        }
        // "5" takes editFloorWatcher's single-character branch and gives floor "5" shown as "5层".
        // For total floors, "20" takes the two-character branch and shows "共20层".
        editFloor.setText(houseInfoModel.getHouseFloor());
        editFloorAll.setText(houseInfoModel.getHouseFloors());
        // This goes through AreaWatcher. A stored area that fails areaReg is replaced by the
        // last valid text, which is empty at this point.
        editArea.setText(houseInfoModel.getHouseArea());

        // The pay label and account code are taken as stored. The code is what submit requires and
        // what a back press compares.
        editPay.setText(houseInfoModel.getCaseAccountCn());
        mRegParams.setHouse_acount(houseInfoModel.getCaseAccount());

        // Only the label is set here; mRegParams gets a house type only when chooseHouseType is
        // used. Codes "0" and "1" both map to the unrestricted label, and an unknown code falls
        // through to that label too.
        if(!TextUtils.isEmpty(houseInfoModel.getHouseType())){
            String houseType = houseInfoModel.getHouseType();
            String typeName;
            int index = -1;
            switch (houseType) {
                case "0":  //类型不限
                    index = 0;
                    break;
                case "1":
                    index = 1;
                    break;
                case "2":  //次卧
                    index = 2;
                    break;
                case "3":  //主卧
                    index = 3;
                    break;
                case "4":  //单间
                    index = 4;
                    break;
            }

            switch (index) {
                case 0:
                case 1:
                    typeName = "类型不限";
                    break;
                case 2:
                    typeName = "次卧";
                    break;
                case 3:
                    typeName = "主卧";
                    break;
                case 4:
                    typeName = "单间";
                    break;
                default:
                    typeName = "类型不限";
                    break;
            }
            editHouseType.setText(typeName);
        }

        // The stored fitment code goes into mRegParams unchanged. Codes "7", "6", "3", "2" and "1"
        // map to display positions 0 to 4, and an unknown code is kept but shows an empty label.
        if (!TextUtils.isEmpty(houseInfoModel.getHouseFitment())) {
            mRegParams.setHouse_fitment(houseInfoModel.getHouseFitment());
            String fitmentType = houseInfoModel.getHouseFitment();
            String typeName;
            int index = -1;
            switch (fitmentType) {
                case "7":  //装修不限
                    index = 0;
                    break;
                case "6":   //豪装
                    index = 1;
                    break;

                case "3":  //精装
                    index = 2;
                    break;

                case "2":  //简装
                    index = 3;
                    break;
                case "1":     //毛坯

                    index = 4;
                    break;
            }

            switch (index) {
                case 0:
                    typeName = "装修不限";
                    break;
                case 1:
                    typeName = "豪装";
                    break;
                case 2:
                    typeName = "精装";
                    break;
                case 3:
                    typeName = "简装";
                    break;
                case 4:
                    typeName = "毛坯";
                    break;
                default:
                    typeName = "";
                    break;
            }
            editFitment.setText(typeName);
        }

        // Sex codes "3", "1" and "2" map to positions 0, 1 and 2, the inverse of chooseSex's
        // position-to-code mapping. An unknown code keeps its value and shows an empty label.
        if (!TextUtils.isEmpty(houseInfoModel.getSexLimit())) {
            mRegParams.setLease_sex(houseInfoModel.getSexLimit());
            String sex = houseInfoModel.getSexLimit();
            String typeName;
            int index = -1;
            switch (sex) {
                case "3":
                    index = 0;
                    break;
                case "1":
                    index = 1;
                    break;
                case "2":
                    index = 2;
                    break;
            }
            switch (index) {
                case 0:
                    typeName = "性别不限";
                    break;
                case 1:
                    typeName = "限男生";
                    break;
                case 2:
                    typeName = "限女生";
                    break;
                default:
                    typeName = "";
                    break;
            }
            editSex.setText(typeName);

        }

        // Each comma-separated facility code checks one box. setChecked(true) fires the bound
        // onDecorateSelect, which adds that box's tag to setTags, so setTags follows the stored
        // order. Unknown codes are skipped, and a repeated code adds nothing because a box that is
        // already checked fires no change.
        if (!TextUtils.isEmpty(houseInfoModel.getHouseSet())) {
            String houseSet = houseInfoModel.getHouseSet();
            mRegParams.setHouse_set(houseInfoModel.getHouseSet());
            String[] split = houseSet.split(",");  //decoration
            int index;
            for (int i = 0; i < split.length; i++) {
                String dec = split[i];
                switch (dec) {
                    case "7":  //床
                        index = 0;
                        break;
                    case "13": //热水器
                        index = 1;
                        break;
                    case "9":  //洗衣机
                        index = 2;
                        break;
                    case "10":  //冰箱
                        index = 3;
                        break;
                    case "11":     //空调

                        index = 4;
                        break;
                    case "21":  //衣柜
                        index = 5;
                        break;
                    case "25":  //厨房
                        index = 6;
                        break;
                    case "27":  //暖气
                        index = 7;
                        break;
                    default:
                        index = -1;
                        break;
                }
                switch (index) {
                    case 0:
                        check_bb.setChecked(true);
                        break;
                    case 1:
                        checkWaterHeater.setChecked(true);
                        break;
                    case 2:
                        check_washer.setChecked(true);
                        break;
                    case 3:
                        check_icebox.setChecked(true);
                        break;
                    case 4:
                        check_aircon.setChecked(true);
                        break;
                    case 5:
                        checkChest.setChecked(true);
                        break;
                    case 6:
                        checkKitchen.setChecked(true);
                        break;
                    case 7:
                        check_heating.setChecked(true);
                        break;
                }
            }
        }

        editName.setText(houseInfoModel.getPublishUserName());
        editPhone.setText(houseInfoModel.getPublishUserMobile());

        // The description is URL-decoded with UTF-8 to undo the encoding applied on submit. If
        // decoding throws, content stays null and the box is cleared. Setting the text fires
        // textChanged, so stored text is screened as well.
        String content = null;
        if (houseInfoModel.getHouseDesc() != null) {
            try {
                content = URLDecoder.decode(houseInfoModel.getHouseDesc(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        editContent.setText(content);

        // The watchers move focus from field to field while filling, and this leaves the floor
        // field unfocused afterwards.
        editFloor.clearFocus();

    }

    /**
     * Called from the bound watcher on every change to the description. When words are found, the
     * text is replaced with sensitiveWordHighlight's version and isFilter is set. That replacement
     * calls back here, and the call only clears isFilter, so highlighting does not loop and
     * sensitiveWord keeps the list that was found. A later edit with no matches leaves
     * sensitiveWord with no entries, which lets submit proceed.
     */
    void textChanged() {
        if (!isFilter) {
            String editTemp = editContent.getText().toString();
            sensitiveWord = SensitiveWordFilter.getInstance().getSensitiveWord(editTemp, 1);
            if (sensitiveWord.size() > 0) {
                isFilter = true;
                editContent.setText(sensitiveWordHighlight(editTemp, sensitiveWord));
                editContent.setSelection(editTemp.length());
            }
        } else {
            isFilter = false;
        }

    }

    /**
     * The building field is clickable only to tell the user it cannot be changed; nothing is
     * updated.
     */
    void chooseHouse() {
        Toast.makeText(getActivity(), "楼盘不能修改", Toast.LENGTH_SHORT).show();
    }

    /**
     * The tag is read with toString, so every facility box needs a tag. A checked box gets white
     * text and adds its tag once; an unchecked box turns gray and drops its tag. Unchecking and
     * then rechecking moves a tag to the end: with tags a then b, toggling a off and on leaves
     * b,a.
     */
    void onDecorateSelect(CompoundButton button, boolean isChecked) {
        String tag = button.getTag().toString();
        if (isChecked) {
            button.setTextColor(Color.WHITE);
            if (!setTags.contains(tag)) {
                setTags.add(tag);
            }
        } else {
            button.setTextColor(Color.GRAY);
            if (setTags.contains(tag)) {
                setTags.remove(tag);
            }
        }
    }

    /**
     * Acts only once the text is exactly 11 characters long; shorter or longer input leaves the
     * auth-code row as it was. A number that matches the pattern goes on to checkPhone, and one
     * that does not only shows a prompt.
     */
    void phoneEditWatcher(CharSequence s, int start, int lengthBefore, int lengthAfter) {
        if (s.toString().length() == 11) {
            if (!s.toString().matches(getString(R.string.reg_phone_number))) {
                PromptUtil.showToast("请输入正确手机号");
            } else {
                checkPhone();
            }
        }
    }

    /**
     * The auth-code row and its divider are hidden when the trimmed number equals either the
     * signed-in user's decrypted mobile or the mobile originally on the record, and any other
     * number shows them. Without user info, only the record's original mobile hides the row.
     */
    private void checkPhone() {
        String registeredPhone = "";
        if (PersonalRepository.getInstance().getUserInfos() != null) {
            registeredPhone = Reqsecurer.decrypt(PersonalRepository.getInstance().getUserInfos().getMobile());
        }
        if (editPhone.getText().toString().trim().equals(registeredPhone) || editPhone.getText().toString().trim().equals(houseInfoModel.getPublishUserMobile())) {
            authCodeLayout.setVisibility(View.GONE);
            splitView.setVisibility(View.GONE);
        } else {
            authCodeLayout.setVisibility(View.VISIBLE);
            splitView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reacts only to the first character typed into an empty field and to deleting the character
     * just before the suffix. Typing "3" stores room "3", rewrites the text as "3室" with the
     * cursor at the end, and moves focus to the hall. The rewrite comes back with before 1 and
     * count 2, so it matches neither branch. Backspace on "3室" removes index 1, which clears the
     * whole field and the stored room.
     */
    void editRoomWatcher(CharSequence s, int start, int before, int count) {
        if (start == 0 && before == 0 && count == 1) {
            String str = s.toString().replace("室", "");
            mRegParams.setRoom(str);
            editRoom.setText(s + "室");
            editRoom.setSelection(editRoom.getText().length());
            editHall.requestFocus();
        }
        if (start == 1 && before == 1 && count == 0) {
            editRoom.setText(null);
            mRegParams.setRoom(null);
        }
    }

    /**
     * Follows the same scheme as editRoomWatcher with the hall suffix, and hands focus on to the
     * bathroom field.
     */
    void editHallWatcher(CharSequence s, int start, int before, int count) {
        if (start == 0 && before == 0 && count == 1) {
            String str = s.toString().replace("厅", "");
            mRegParams.setHall(str);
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
     * Follows the same scheme again for the bathroom, and passes focus to the floor field.
     */
    void editToiletWatcher(CharSequence s, int start, int before, int count) {
        if (start == 0 && before == 0 && count == 1) {
            String str = s.toString().replace("卫", "");
            mRegParams.setBathroom(str);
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
     * Handles text inserted at the start and text added after existing content; deletions fall
     * through untouched. A leading '0' is dropped. When several characters are inserted at the
     * start, as from setText or paste, at most the first two are kept: "123" becomes floor "12",
     * shown as "12层". A single first character such as "5" gives floor "5" and "5层", with the
     * cursor after the suffix.
     */
    void editFloorWatcher(CharSequence s, int start, int before, int count) {
        //从开头输入
        if (start == 0 && before == 0 && count >= 1) {
             if (s.charAt(0) == '0') {
                editFloor.setText(s.subSequence(1, s.length()));
            } else if (count > 1) {
                if (s.length() > 2) {
                    mRegParams.setFloor(s.subSequence(0, 2).toString());
                    editFloor.setText(s.subSequence(0, 2).toString() + "层");
                } else {
                    mRegParams.setFloor(s.toString());
                    editFloor.setText(s.toString() + "层");
                }
            } else {
                String str = s.toString().trim().replace("层", "");
                mRegParams.setFloor(str);
                editFloor.setText(s.toString().replace("层", "") + "层");
                editFloor.setSelection(editFloor.getText().length());
            }

        }
        //在已有内容后输入
        if (start > 0 && before == 0 && count >= 1) {
            // Typing after the suffix, for example "2" into "5层", gives s = "5层2". Removing the
            // suffix and any '-' gives floor "52" and the text "52层", with the cursor placed
            // before the suffix and focus moved to the total-floor field. The rewrite comes back
            // with before 3 and matches no branch.
            if (count > 1) {
                if (s.length() > 2) {
                    mRegParams.setFloor(s.subSequence(0, 2).toString());
                    editFloor.setText(s.subSequence(0, 2).toString() + "层");
                } else {
                    mRegParams.setFloor(s.toString());
                    editFloor.setText(s.toString() + "层");
                }
            } else {
                String str = s.toString().replace("层", "");
                String floor = str.trim().replace("-", "");
                mRegParams.setFloor(floor.replace("层", ""));
                editFloor.setText(str.replace("-", "") + "层");
                editFloor.setSelection(editFloor.getText().length() - 1);
                editFloorAll.requestFocus();
            }
        }
    }

    /**
     * Total floors are shown as "共N层". Two characters inserted at the start, such as "20", are
     * stored as "20" and shown as "共20层". A single first character such as "6" is stored with both
     * decorations stripped and shown as "共6层", but a leading '0' is dropped instead. Any
     * single-character deletion clears both the field and the stored value.
     */
    void editFloorAllWatcher(CharSequence s, int start, int before, int count) {
        //粘贴
        if (start == 0 && before == 0 && count == 2) {
            mRegParams.setAllfloor(s.toString());
            editFloorAll.setText("共" + s + "层");
            editFloorAll.setSelection(editFloorAll.getText().length() - 1);
        }
        if (before == 1 && count == 0) {
            editFloorAll.setText(null);
            mRegParams.setAllfloor(null);
        }
        if (start == 0 && before == 0 && count == 1) {
            if (s.charAt(0) == '0') {
                String str = s.toString().replace("共", "");
                editFloorAll.setText(str.subSequence(1, str.length()));
            } else {
                mRegParams.setAllfloor(s.toString().trim().replace("共", "").replace("层", ""));
                editFloorAll.setText("共" + s.toString().replace("共", "").replace("层", "") + "层");
                editFloorAll.setSelection(editFloorAll.getText().length());
            }
        }

        // Typing after the existing text, for example "0" into "共6层", gives s = "共6层0". Stripping
        // both decorations leaves "60", which is stored and shown as "共60层" with the cursor before
        // the last character, and focus then moves to the area field.
        if (start > 0 && before == 0 && count == 1) {
            String str = s.toString().replace("共", "");
            String newStr = str.replace("层", "");
            mRegParams.setAllfloor(newStr.trim());
            editFloorAll.setText("共" + newStr + "层");
            editFloorAll.setSelection(editFloorAll.getText().length() - 1);
            editArea.requestFocus();
        }
        if (before == 1 && count == 0) {
            editFloorAll.setText(null);
            mRegParams.setAllfloor(null);
        }

    }

    /**
     * Stores the chosen position plus one as the account code, so the third entry becomes "3". The
     * popup is kept in customerPopupWindow so both its item listener and the shared cancel
     * listener can dismiss it. The keyboard is hidden first, and the popup is shown at the bottom,
     * anchored to mGridView.
     */
    void choosePay() {
        choosePayWayArr = getResources().getStringArray(R.array.choosePayWay);
        customerPopupWindow = new CustomerPopuWindow(getActivity(), getString(R.string.change_pay), choosePayWayArr, indexPayWay, onClickListener, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                indexPayWay = position;
                mRegParams.setHouse_acount("" + (position + 1));
                editPay.setText(choosePayWayArr[position]);
                customerPopupWindow.dismiss();
            }
        });
        customerPopupWindow.showCancel(false);
        KeyboardHelper.hideKeyboard(getActivity());
        customerPopupWindow.showAtLocation(mGridView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same pattern as choosePay: the house type code is the position plus one, so the first entry
     * stores "1".
     */
    void chooseHouseType() {
        KeyboardHelper.hideKeyboard(getActivity());
        chooseHouseTypeArr = getResources().getStringArray(R.array.chooseHouseType);
        customerPopupWindow = new CustomerPopuWindow(getActivity(), getString(R.string.change_house_type), chooseHouseTypeArr, indexHouseType, onClickListener, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                indexHouseType = position;
                mRegParams.setHouse_type("" + (position + 1));
                editHouseType.setText(chooseHouseTypeArr[position]);
                customerPopupWindow.dismiss();
            }
        });
        customerPopupWindow.showCancel(false);
        customerPopupWindow.showAtLocation(mGridView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Fitment codes come from the chooseFitment_id array at the same position, so that array must
     * line up with chooseFitment. A position past 4 stores null.
     */
    void chooseFitment() {
        KeyboardHelper.hideKeyboard(getActivity());
        chooseFitmentArr = getResources().getStringArray(R.array.chooseFitment);
        final String[] chooseFitmentIds = getResources().getStringArray(R.array.chooseFitment_id);
        customerPopupWindow = new CustomerPopuWindow(getActivity(), getString(R.string.change_fitment), chooseFitmentArr, indexFitment, onClickListener, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String typeId;
                switch (position) {
                    case 0: {
                        typeId = chooseFitmentIds[0];
                        break;
                    }
                    case 1: {
                        typeId = chooseFitmentIds[1];
                        break;
                    }
                    case 2: {
                        typeId = chooseFitmentIds[2];
                        break;
                    }
                    case 3: {
                        typeId = chooseFitmentIds[3];
                        break;
                    }
                    case 4: {
                        typeId = chooseFitmentIds[4];
                        break;
                    }
                    default: {
                        typeId = null;
                    }
                }

                indexFitment = position;
                mRegParams.setHouse_fitment(typeId);
                editFitment.setText(chooseFitmentArr[position]);
                customerPopupWindow.dismiss();
            }
        });
        customerPopupWindow.showCancel(false);
        customerPopupWindow.showAtLocation(mGridView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Positions 0, 1 and 2 store codes 3, 1 and 2, mirroring initData's code-to-position mapping.
     * Any other position stores "-1".
     */
    void chooseSex() {
        KeyboardHelper.hideKeyboard(getActivity());
        chooseSexArr = getResources().getStringArray(R.array.chooseSex);
        customerPopupWindow = new CustomerPopuWindow(getActivity(), getString(R.string.change_sex), chooseSexArr, indexSex, onClickListener, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int sex;
                switch (position) {
                    case 0:
                        sex = 3;
                        break;
                    case 1:
                        sex = 1;
                        break;
                    case 2:
                        sex = 2;
                        break;
                    default:
                        sex = -1;
                        break;
                }
                indexSex = position;
                mRegParams.setLease_sex("" + sex);
                editSex.setText(chooseSexArr[position]);
                customerPopupWindow.dismiss();
            }
        });
        customerPopupWindow.showCancel(false);
        customerPopupWindow.showAtLocation(mGridView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The fast double-click check drops repeated taps before any validation runs. Sensitive words
     * left from the last description check block submission with a toast.
     */
    void clickSub() {
        if (PreventButtonContinueClickUtil.isFastDoubleClick()) {
            return;
        }

        if (sensitiveWord != null && sensitiveWord.size() > 0) {
            Toast.makeText(getActivity(), getString(R.string.house_sensitive_word_tips), Toast.LENGTH_SHORT).show();
        } else {
            updateVipLeaseInfo();
        }

    }

    /**
     * Copies the remaining text fields into mRegParams. Room, hall, bathroom, floor and total
     * floors are not read from their text, which carries suffixes; the watchers already stored
     * them. The facility tags are joined with commas, and the description is URL-encoded with
     * UTF-8, falling back to "" if encoding fails.
     */
    private void updateVipLeaseInfo() {
        String strContent;
        mRegParams.setVipCaseId(houseInfoModel.getVipCaseId());
        mRegParams.setCityid(CommonRepository.getInstance().getCurrentLocate().getCityID());
        mRegParams.setPrice(editPrice.getText().toString());
        mRegParams.setArea(editArea.getText().toString());
        mRegParams.setName(editName.getText().toString());
        mRegParams.setMobile(editPhone.getText().toString());
        mRegParams.setHouse_set(TextUtils.join(",", setTags));
        mRegParams.setVerify(authCodeEdit.getText().toString());

        try {
            strContent = URLEncoder.encode(editContent.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            strContent = "";
        }

        mRegParams.setContent(strContent);

        //发布图片
        List<File> photoFiles = new ArrayList<>();
        // The grid ends with the add tile unless it is full, so that tile is left out of the
        // count. Only local photos become files; entries marked as network pictures are skipped.
        boolean isAddButton = !((ScrollItem) mPhotoAdapter.getItem(mPhotoAdapter.getCount() - 1)).isPath();
        int selection = isAddButton ? mDatas.size() - 1 : mDatas.size();
        for (int i = 0; i < selection; i++) {   /** 将所有本地图片路径转换成file放入集合中 */
            if (!mDatas.get(i).isNetPic()) {
                photoFiles.add(new File(mDatas.get(i).getPath()));
            }
        }
        // Any empty required value stops here with a prompt. After that, the floor must not exceed
        // the total floors, so floor "12" with total "10" is rejected.
        if (TextUtils.isEmpty(mRegParams.getPrice())||TextUtils.isEmpty(mRegParams.getRoom())
                ||TextUtils.isEmpty(mRegParams.getHall())||TextUtils.isEmpty(mRegParams.getBathroom())
                ||TextUtils.isEmpty(mRegParams.getFloor())||TextUtils.isEmpty(mRegParams.getAllfloor())
                ||TextUtils.isEmpty(mRegParams.getArea())||TextUtils.isEmpty(mRegParams.getHouse_acount()))
        {

            PromptUtil.showToast("请填写完整信息!");
        }else {
            if(Integer.parseInt(mRegParams.getFloor())>Integer.parseInt(mRegParams.getAllfloor())){
                PromptUtil.showToast("请填写正确数据");
            }else {
                //开始上传
                showProgressBar();
                // The request uses the record's own city id, while mRegParams carries the
                // currently located city id set above.
                String cityId = "";
                if (houseInfoModel != null) {
                    cityId = houseInfoModel.getCityId();
                }
                // bindToLifecycle ties the request to the fragment's lifecycle, so its callbacks
                // stop once that lifecycle ends.
                PublishdoneRepository.getInstance().updateVipLeaseInfo(mRegParams, photoFiles, cityId).compose(bindToLifecycle()).subscribe(new DefaultSubscriber<ResultDataWithInfoModel<PhotoIdArrayModel>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }

                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onNext(ResultDataWithInfoModel<PhotoIdArrayModel> result) {
                        // On a result the host receives RESULT_OK and the screen closes. On error
                        // the failure is shown, the progress bar hidden and the form stays open.
                        dismissProgressBar();
                        PromptUtil.showToast(result.getInfo());
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } 
                });
            }
        }

    }

    /**
     * Adds the record's server photos, each marked as a network picture with its photo id. After
     * each add, a grid that reaches ten entries loses its last one, so at most nine remain.
     */
    private void initShowPhoto() {
        /** 图片上传适配器*/
        mPhotoAdapter = new PhotoAdapter(getActivity());
        mGridView.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setList(mDatas);

        for (int i = 0; i < houseInfoModel.getPhotoList().size(); i++) {
            mPhotoAdapter.addItem(new ScrollItem(houseInfoModel.getPhotoList().get(i).getPicUrl(),
                    true,houseInfoModel.getPhotoList().get(i).getPhotoId()));
            if (mPhotoAdapter.getCount() == 10) {
                mPhotoAdapter.deleteItemForIndex(mPhotoAdapter.getCount() - 1);
            }
        }
        mPhotoAdapter.setOnClickListener(new PhotoAdapter.OnClickListener<ScrollItem>() {
            @Override
            public void onClick(ScrollItem item) {
                // Only the add tile, which has no path, opens the source picker; tapping a photo
                // does nothing here.
                if (!item.isPath()) {
                    setRelaChangeUserHeadImg();
                }
            }

            @Override
            public void onDelete(ScrollItem data) {
                // Server photos are deleted remotely first and removed from the grid only when the
                // call succeeds, so an error leaves the grid unchanged. Local photos are removed
                // at once. Either way, notifyAdapter then restores the add tile if needed.
                if (data.isNetPic()) {
                    showProgressBar();
                    PublishdoneRepository.getInstance().deletePhoto(CommonRepository.getInstance().getCurrentLocate().getCityID(), data.getPhotoId()).compose(bindToLifecycle()).subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissProgressBar();
                        }

                        @Override
                        public void onNext(ResultDataWithInfoModel<Object> objectResultDataWithInfoModel) {
                            super.onNext(objectResultDataWithInfoModel);
                            dismissProgressBar();
                            mPhotoAdapter.deleteItem(data);
                            notifyAdapter();
                        }
                    });

                } else {
                    mPhotoAdapter.deleteItem(data);
                    notifyAdapter();
                }
            }
        });
    }

    /**
     * If the grid's last entry is a photo and fewer than nine entries remain, the add tile is
     * appended again. For example, deleting one of nine photos leaves eight, so the tile returns
     * as the ninth entry.
     */
    private void notifyAdapter() {
        ScrollItem lastItem = (ScrollItem) mPhotoAdapter.getItem(mPhotoAdapter.getCount() - 1);
        boolean isLastPath = lastItem.isPath();

        // 最后一项是图片(没有添加按钮)时补回添加按钮
        if (mPhotoAdapter.getCount() < 9 && isLastPath){
            mPhotoAdapter.addButton(new ScrollItem(R.drawable.icon_add_photo));
        }
    }

    /**
     * 选择添加图片的方式
     */
    void setRelaChangeUserHeadImg() {
        // The popup closes as soon as an entry is picked. The permission callbacks run later and
        // start the album or the camera only when access is granted.
        final String[] changeHeadWayArr = getResources().getStringArray(R.array.choosePhotoWay);
        customerPopupWindow = new CustomerPopuWindow(getActivity(), getString(R.string.choosePicture), changeHeadWayArr, -1,
                onClickListener, (parent, view, position, id) -> {
            switch (position) {
                case 0:
                    MyPermissionManager.getInstance().requestAlbumPermissions(getActivity(), getString(R.string.picture), granted -> {
                        if (granted) {
                            selectPhoto();
                        }
                    });
                    break;
                case 1:
                    MyPermissionManager.getInstance().requestCameraPermissions(getActivity(), getString(R.string.picture), granted -> {
                        if (granted) {
                            gotoCamera();
                        }
                    });
                    break;
            }
            customerPopupWindow.dismiss();
        });
        customerPopupWindow.showCancel(false);
        KeyboardHelper.hideKeyboard(getActivity());
        customerPopupWindow.showAtLocation(mGridView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The capture writes to the URI from ImageRepository. Its file path is kept in filePath
     * because onActivityResult reads the result from there, not from the returned intent.
     */
    private void gotoCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Uri uri = ImageRepository.getInstance().getCameraPictureUri();

        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        filePath = ImageRepository.getInstance().uriToPath(uri);
        startActivityForResult(takePictureIntent, CAMERA);
    }

    /**
     * Limits the picker to the free slots. Since the count includes the add tile, 10 minus the
     * count equals nine minus the photos: three photos plus the tile (count 4) allow six more. The
     * picker's own camera option is hidden.
     */
    private void selectPhoto() {
        Intent intent = new Intent(getActivity(), PackerActivity.class);
        intent.putExtra("extra_max_size", 10 - mPhotoAdapter.getCount());
        intent.putExtra("extra_is_show_camera", false);
        startActivityForResult(intent, PICTURE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PICTURE:
                    // Each picked URI's path is compressed first, and a null result skips that
                    // image. The same ten-entry trim as in initShowPhoto keeps the grid at nine
                    // entries.
                    List<Uri> uriList = data.getParcelableArrayListExtra("result_images");
                    for (Uri uri : uriList) {
                        File result = ImageRepository.getInstance().compress(uri.getPath());
                        if (result == null){
                            continue;
                        }
                        mPhotoAdapter.addItem(new ScrollItem(result.getPath()));
                        if (mPhotoAdapter.getCount() == 10) {
                            mPhotoAdapter.deleteItemForIndex(mPhotoAdapter.getCount() - 1);
                        }
                    }
                    break;
                case CAMERA:
                    // The full-size capture is saved to the system album, and only the compressed
                    // copy is added to the grid.
                    if (!TextUtils.isEmpty(filePath)) {
                        ImageRepository.getInstance().saveImageToSystemAlbum(getActivity(), new File(filePath));
                        File file = ImageRepository.getInstance().compress(filePath);
                        if (file != null) {
                            filePath = file.getPath();
                            mPhotoAdapter.addItem(new ScrollItem(filePath));
                            if (mPhotoAdapter.getCount() == 10) {
                                mPhotoAdapter.deleteItemForIndex(mPhotoAdapter.getCount() - 1);
                            }
                        }
                    }
                    break;
                // A search result sets the building name and id in mRegParams and shows the same
                // name in the building field.
                case SEARCH:
                    mRegParams.setBuildname(data.getStringExtra("searchContext"));
                    mRegParams.setBuildid(data.getStringExtra("houseId"));
                    editHouse.setText(data.getStringExtra("searchContext"));
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Shared by every popup created here. A tap on the cancel view dismisses whichever popup
     * customerPopupWindow currently holds.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.pop_cancel) {
                customerPopupWindow.dismiss();
            }
        }
    };

    /**
     * Returns true to consume the back press when the form differs from houseInfoModel, and shows
     * a save dialog; returning false lets back proceed. Price, area, name, phone and description
     * are compared as text. Room, hall, bathroom, floor, total floors and account are compared
     * through mRegParams, since their text carries suffixes. House type, fitment and sex are not
     * compared. The description is decoded as in initData but falls back to "".
     */
    @Override
    public boolean interceptBackPressed() {
        String content = "";
        if (houseInfoModel.getHouseDesc() != null) {
            try {
                content = URLDecoder.decode(houseInfoModel.getHouseDesc(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (!houseInfoModel.getHouseTotalPrice().equals(editPrice.getText().toString()) ||
                !houseInfoModel.getHouseArea().equals(editArea.getText().toString()) ||
                !TextUtils.equals(houseInfoModel.getHouseRoom(), mRegParams.getRoom())||
                !TextUtils.equals(houseInfoModel.getHouseHall(), mRegParams.getHall())||
                !TextUtils.equals(houseInfoModel.getHouseWei(), mRegParams.getBathroom())||
                !houseInfoModel.getHouseFloor().equals(mRegParams.getFloor())||
                !houseInfoModel.getHouseFloors().equals(mRegParams.getAllfloor())||
                !houseInfoModel.getCaseAccount().equals(mRegParams.getHouse_acount()) ||
                !TextUtils.join(",", setTags).equals(houseInfoModel.getHouseSet() == null ? "" : houseInfoModel.getHouseSet()) ||
                !houseInfoModel.getPublishUserName().equals( editName.getText().toString()) ||
                !houseInfoModel.getPublishUserMobile().equals(editPhone.getText().toString()) ||
                !content.equals(editContent.getText().toString()) || isUpdatePic()) {
            //弹框提示
            final CenterTipsDialog centerTipsDialog = new CenterTipsDialog(getActivity());
            centerTipsDialog.show();
            centerTipsDialog.setNegative("取消");
            centerTipsDialog.setPositive("确定");

            centerTipsDialog.setContents("确定要保存修改的内容?");
            // Cancel closes the screen without saving. OK runs the same sensitive-word check as
            // clickSub and then submits, and the submit's success path finishes the activity.
            centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
                @Override
                public void onSelectedCancel() {
                    centerTipsDialog.dismiss();
                    getActivity().finish();
                }

                @Override
                public void onSelectedOk() {
                    centerTipsDialog.dismiss();
                    if (sensitiveWord != null && sensitiveWord.size() > 0) {
                        Toast.makeText(getActivity(), getString(R.string.house_sensitive_word_tips), Toast.LENGTH_SHORT).show();
                    } else {
                        //上传修改，成功后关闭页面
                        updateVipLeaseInfo();
                    }
                }
            });
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reports whether the grid's photos differ from the record's list in count or order. A grid
     * with one entry, only the add tile, reports no change. With nine entries, entry 8 decides
     * between nine photos and eight photos plus the tile; otherwise the photo count is the entry
     * count minus the tile. Each photo's path must equal the original URL at the same index, so
     * adding, deleting or reordering counts as a change.
     */
    private boolean isUpdatePic() {
        List<HouseDetailsModel.PhotoListBean> photoList = houseInfoModel.getPhotoList();
        if(mPhotoAdapter.getCount()-1==0){
            return false;
        }else {
            if (mPhotoAdapter.getCount() == 9) {
                // 图片数量：最后一项是添加按钮时为8张，否则为9张
                int photoCount;
                if (((ScrollItem) mPhotoAdapter.getItem(8)).isPath()) {
                    photoCount = 9;
                } else {
                    photoCount = 8;
                }

                if(photoList==null||photoList.size()==photoCount){
                    for (int i = 0; i < photoCount; i++) {
                        if (!((ScrollItem) (mPhotoAdapter.getItem(i))).getPath().equals(photoList.get(i).getPicUrl())) {
                            return true;
                        }
                    }
                }else {
                    return true;
                }
            } else {
                //检查以前的是否修改
                if(photoList!=null&&photoList.size()!=(mPhotoAdapter.getCount() - 1)){ //图片数量有变化
                    return true;
                }else {
                    for (int i = 0; i < mPhotoAdapter.getCount() - 1; i++) {
                        if (!((ScrollItem) (mPhotoAdapter.getItem(i))).getPath().equals(photoList.get(i).getPicUrl())) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }

    /**
     * Checks for an empty number, then the phone pattern, then a network connection, and stops
     * with a message at the first failure. The 61-second countdown starts before the request is
     * sent. Each one-second tick shows the remaining seconds on the button and keeps it disabled,
     * and the finish re-enables it.
     */
    void getAuthCode() {
        String phone = editPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(getActivity(), getString(R.string.error_phone_number_is_empty), Toast.LENGTH_SHORT).show();
            return;
        }

        if (!phone.matches(getString(R.string.reg_phone_number))) {
            PromptUtil.showToast(getString(R.string.error_phone_number), Toast.LENGTH_SHORT);
            return;
        }

        if (SystemInfo.getAPNType(getActivity()) == SystemInfo.NETWORK_NONE) {
            Toast.makeText(getActivity(), getString(R.string.error_network), Toast.LENGTH_SHORT).show();
            return;
        }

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
        getAuthCode(editPhone.getText().toString(), "7");
    }

    /**
     * Enabling restores the button's label and orange colour. Disabling only greys the button,
     * leaving the countdown text set by onTick.
     */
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
     * On failure, the button is re-enabled and the running countdown is cancelled so the user can
     * retry at once. On success, the server's message is shown.
     */
    private void getAuthCode(String mobile, String flag) {
        PersonalRepository.getInstance().getRegisterVerifty(mobile, flag).compose(bindToLifecycle()).subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setAuthCodeEnable(true);
                if (authCountDownTimer != null) {
                    authCountDownTimer.cancel();
                }
            }

            @Override
            public void onNext(ResultDataWithInfoModel<Object> objectResultDataWithInfoModel) {
                super.onNext(objectResultDataWithInfoModel);
                PromptUtil.showToast(objectResultDataWithInfoModel.getInfo());
            }
        });
    }

    /**
     * Held so that both a failed request and onDestroy can stop the countdown.
     */
    private CountDownTimer authCountDownTimer;

    /**
     * The timer is cancelled so onTick cannot reach a button the unbinder is about to null. The
     * area watcher is removed before unbind because unbind sets editArea to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (authCountDownTimer != null) {
            authCountDownTimer.cancel();
        }
        editArea.removeTextChangedListener(areaWatcher);
        unbinder.unbind();
    }

    /**
     * Keeps the area field matching areaReg by undoing any edit that breaks the pattern.
     */
    private class AreaWatcher implements TextWatcher {
        /**
         * The last text seen that matched areaReg. It is never null once beforeTextChanged has
         * run, and on first use without valid text it starts as "".
         */
        String oldStr;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Runs before each change, so oldStr holds the latest valid text from before the edit.
            if (Pattern.matches(areaReg, s)) {
                oldStr = s.toString();
            } else {
                if (oldStr == null) {
                    oldStr = "";
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            // A single-character edit that leaves the text starting with '0' or '.' drops the
            // first character. For example, typing "." or "0" into an empty field leaves it empty.
            if (count == 1 && (s.charAt(0) == '0' || String.valueOf(s.charAt(0)).equals("."))) {
                //首位输入0或小数点
                editArea.setText(s.subSequence(1, s.length()));
                return;
            }
            //输入不符合面积格式时恢复原内容
            if (!Pattern.matches(areaReg, s)) {
                // Typing "6" after "123.45" gives "123.456", which fails the pattern, so "123.45"
                // is restored with the cursor at index 6. The restore comes back through this
                // watcher as valid text and stops there.
                editArea.setText(oldStr);
                int length = 0;
                if (oldStr.length() != 0) {
                    length = oldStr.length();
                }
                if (length <= editArea.getText().toString().length()) {
                    editArea.setSelection(length); //设置光标位置
                }

            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
