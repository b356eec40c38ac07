/*
 * Shows a building's floor-plan layouts in a list, with radio-button tabs that filter the list by
 * room count. getAllHouseType builds the launch intent, and getIntentData stores the model in both
 * an instance field and a static field. initData then loads the layouts asynchronously; on arrival
 * calculateRooms and addRoom sort them into room-count buckets, initChildViews labels and reveals
 * one tab per non-empty bucket, and setData attaches the list adapter. Tab clicks come through the
 * generated binder into onClick, which restyles the tabs and swaps the adapter's data. Adapter
 * item clicks open AllHouseTypeViewActivity, and VR clicks run vrClick to fetch an agent and open
 * the VR chat screen.
 */
package com.taldetor.yjk.ui.newhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.taldetor.yjk.R;
import com.taldetor.yjk.data.api.DefaultSubscriber;
import com.taldetor.yjk.data.repository.NewHouseRepository;
import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.model.AgentModel;
import com.taldetor.yjk.model.AllHouseTypeModel;
import com.taldetor.yjk.model.HouseDetailsModel;
import com.taldetor.yjk.model.NewHouseDetailModel;
import com.taldetor.yjk.model.UserModel;
import com.taldetor.yjk.ui.BaseActivity;
import com.taldetor.yjk.ui.newhouse.adapter.AllHouseTypeAdapter;
import com.taldetor.yjk.yunxin.ui.activity.AVVrKFChatActivity;
import com.taldetor.yjk.yunxin.util.YunXinIM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class AllHouseTypeActivity extends BaseActivity {

  /**
   * The fields from here through statusBar are assigned by the generated binder in
   * ButterKnife.bind and nulled on unbind, so they must stay visible within the package.
   */
  ListView listAllHouseType;
  RadioGroup mRadioGroup;
  RadioButton radioAllType;
  RadioButton radioFirstPosition;
  RadioButton radioSecondPosition;
  RadioButton radioThiredPosition;
  RadioButton radioFourPosition;
  RadioButton radioFivePosition;
  RadioButton radioOtherPosition;
  View statusBar;
  private AllHouseTypeAdapter allHouseTypeAdapter;
  private List<AllHouseTypeModel.AllHouseTypeBean> allHouseTypeBeanList = new ArrayList<>();
  /**
   * Shared by all instances, so it holds the model of the most recently created screen. initData
   * reads it, and setCollected changes its collected flag.
   */
  private static NewHouseDetailModel newHouseDetailModel;
  /**
   * This screen's own building, the same model the static field points at when this instance is
   * the latest. The layout detail gets it, whichever instance was created last.
   */
  private NewHouseDetailModel houseModel;
  /**
   * Distinct room-count strings. The TreeSet sorts them as strings, but grouping does not depend
   * on that order because each value goes to a fixed bucket.
   */
  private Set roomSet = new TreeSet();
  /**
   * Distinct non-null layout ids across every bean, including beans with null rooms; its size is
   * the count shown on the all tab.
   */
  private Set allHouseType = new TreeSet();
  /**
   * Each bucket pairs a list with a set. The list keeps every matching bean, and the set counts
   * distinct layout ids for the tab label. For example, three 2-room beans with layout ids A, A
   * and B give twoRoomType size 3 and twoHouseType size 2, so the label reads "2居(2)".
   */
  private List<AllHouseTypeModel.AllHouseTypeBean> oneRoomType =
      new ArrayList<AllHouseTypeModel.AllHouseTypeBean>();
  private Set oneHouseType = new TreeSet();
  private List<AllHouseTypeModel.AllHouseTypeBean> twoRoomType =
      new ArrayList<AllHouseTypeModel.AllHouseTypeBean>();
  private Set twoHouseType = new TreeSet();
  private List<AllHouseTypeModel.AllHouseTypeBean> threeRoomType =
      new ArrayList<AllHouseTypeModel.AllHouseTypeBean>();
  private Set threeHouseType = new TreeSet();
  private List<AllHouseTypeModel.AllHouseTypeBean> fourRoomType =
      new ArrayList<AllHouseTypeModel.AllHouseTypeBean>();
  private Set fourHouseType = new TreeSet();
  private List<AllHouseTypeModel.AllHouseTypeBean> fiveRoomType =
      new ArrayList<AllHouseTypeModel.AllHouseTypeBean>();
  private Set fiveHouseType = new TreeSet();
  /**
   * Collects beans for every room value outside "1" to "5", over several addRoom calls, so "6" and
   * "7" both land here.
   */
  private List<AllHouseTypeModel.AllHouseTypeBean> otherRoomType =
      new ArrayList<AllHouseTypeModel.AllHouseTypeBean>();
  private Set otherHouseType = new TreeSet();
  /**
   * mTypeList holds all six buckets in fixed order, and mCurrentTypeList keeps only the non-empty
   * ones. Index i of mCurrentTypeList belongs to the i-th tab after the all tab.
   */
  private List<List<AllHouseTypeModel.AllHouseTypeBean>> mTypeList;
  private List<List<AllHouseTypeModel.AllHouseTypeBean>> mCurrentTypeList = new ArrayList<>();
  /**
   * Assigned only in setData, so changeBackground has buttons to restyle only after a load has
   * delivered data.
   */
  private List<RadioButton> mRadioList;

  /**
   * getIntentData needs no views, but the statusBar call and initData must follow bind. The load's
   * callback writes to the bound radio buttons and list. The statusBar view is made visible only
   * on Lollipop and later.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_all_house_type);
    setImmersiveStatusBar(true, 0);
    getIntentData();
    ButterKnife.bind(this);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      statusBar.setVisibility(View.VISIBLE);
    }
    initData();
  }

  private void getIntentData() {
    // The chained assignment makes both fields point at one deserialized object, so setCollected's
    // change is visible through this screen's houseModel when this is the latest screen.
    newHouseDetailModel = houseModel = (NewHouseDetailModel) getIntent().getSerializableExtra("newHouseDetailmodel");
  }

  /**
   * The extra key must match the one getIntentData reads, or the screen gets a null model and
   * loads nothing.
   */
  public static Intent getAllHouseType(Context context, NewHouseDetailModel newHouseDetailmodel) {
    Intent intent = new Intent(context, AllHouseTypeActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("newHouseDetailmodel", newHouseDetailmodel);
    intent.putExtras(bundle);
    return intent;
  }

  private void initData() {
    // With no model no request is sent, so the list stays empty and no room tabs appear.
    if (newHouseDetailModel == null) return;
    showProgressBar();
    // The request is keyed by the build id and platform type. bindToLifecycle ends the
    // subscription with the activity's lifecycle, so the callbacks below cannot touch views after
    // it is gone.
    NewHouseRepository.getInstance()
        .getBuildLayoutList(newHouseDetailModel.getBuildId(),
            newHouseDetailModel.getPlateformType())
        .compose(this.<AllHouseTypeModel>bindToLifecycle())
        .subscribe(new DefaultSubscriber<AllHouseTypeModel>() {
          // The progress bar is dismissed both here and in onError, because only one of the two
          // ends the stream.
          @Override public void onCompleted() {
            super.onCompleted();
            dismissProgressBar();
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            dismissProgressBar();
          }

          @Override public void onNext(AllHouseTypeModel allHouseTypeModel) {
            super.onNext(allHouseTypeModel);
            // An empty response returns early, leaving the list empty and the tabs at their layout
            // defaults.
            if (allHouseTypeModel == null || allHouseTypeModel.getList().size() <= 0) return;
            allHouseTypeBeanList = allHouseTypeModel.getList();
            if (roomSet == null || allHouseTypeBeanList.size() <= 0) return;
            roomSet.clear();
            // The order matters. calculateRooms must fill the buckets before initChildViews reads
            // them, and setData creates the adapter and mRadioList that tab clicks depend on.
            calculateRooms(allHouseTypeBeanList);
            initChildViews();
            setData();
          }

          // Groups the layouts by room count; anything other than 1-5 rooms goes to "other".
          private void calculateRooms(List<AllHouseTypeModel.AllHouseTypeBean> allHouseTypeBeanList) {
            // A bean with null rooms still counts toward the all tab through its layout id, but it
            // joins no bucket, so the buckets together can hold fewer beans than the full list.
            for (AllHouseTypeModel.AllHouseTypeBean bean : allHouseTypeBeanList) {
              if (bean.getRooms() != null) {
                roomSet.add(bean.getRooms());
              }
              if (bean.getLayoutId() != null) {
                allHouseType.add(bean.getLayoutId());
              }
            }

            // Each distinct room value triggers one full pass of addRoom over all beans.
            Iterator it = roomSet.iterator();
            while (it.hasNext()) {
              String roomStr = it.next().toString();
              switch (roomStr) {
                case "1":
                  addRoom(allHouseTypeBeanList, oneRoomType, roomStr, oneHouseType);
                  break;
                case "2":
                  addRoom(allHouseTypeBeanList, twoRoomType, roomStr, twoHouseType);
                  break;
                case "3":
                  addRoom(allHouseTypeBeanList, threeRoomType, roomStr, threeHouseType);
                  break;
                case "4":
                  addRoom(allHouseTypeBeanList, fourRoomType, roomStr, fourHouseType);
                  break;
                case "5":
                  addRoom(allHouseTypeBeanList, fiveRoomType, roomStr, fiveHouseType);
                  break;
                default:
                  addRoom(allHouseTypeBeanList, otherRoomType, roomStr, otherHouseType);
              }
            }
          }
        });
  }

  private void setData() {
    mRadioList = Arrays.asList(radioAllType, radioFirstPosition, radioSecondPosition,
        radioThiredPosition, radioFourPosition, radioFivePosition, radioOtherPosition);
    allHouseTypeAdapter = new AllHouseTypeAdapter(this, allHouseTypeBeanList);
    allHouseTypeAdapter.setOnClickListener(
        new AllHouseTypeAdapter.OnClickListener() {
          @Override
          public void onClick(
              int position,
              List roomHouseTypes,
              List oneRoomTotal,
              List<AllHouseTypeModel.AllHouseTypeBean> allHouseTypeBeanList) {
            startActivity(
                AllHouseTypeViewActivity.newInstance(
                    AllHouseTypeActivity.this,
                    allHouseTypeBeanList,
                    houseModel,
                    position,
                    roomHouseTypes,
                    oneRoomTotal));
          }
        });
    allHouseTypeAdapter.getVrClick().subscribe(new DefaultSubscriber<AllHouseTypeModel.AllHouseTypeBean>(){
      @Override public void onNext(AllHouseTypeModel.AllHouseTypeBean result) {
        super.onNext(result);
        vrClick(result);
      }
    });
    listAllHouseType.setAdapter(allHouseTypeAdapter);
  }

  /**
   * Affects the model object of the latest-created screen, and does nothing when no screen has
   * stored a model yet.
   */
  public static void setCollected(boolean isCollected) {
    if (newHouseDetailModel != null) {
      newHouseDetailModel.setIsCollected(isCollected);
    }
  }

  /**
   * Appends every bean whose rooms string exactly equals roomStr to roomType and adds its non-null
   * layout id to houseTypes. Called once per distinct value, so the other bucket accumulates
   * several values.
   */
  private void addRoom(List<AllHouseTypeModel.AllHouseTypeBean> allHouseTypeBeanList,
      List<AllHouseTypeModel.AllHouseTypeBean> roomType, String roomStr, Set houseTypes) {
    for (AllHouseTypeModel.AllHouseTypeBean bean : allHouseTypeBeanList) {
      if (roomStr.equals(bean.getRooms())) {
        roomType.add(bean);
        if (bean.getLayoutId() != null) {
          houseTypes.add(bean.getLayoutId());
        }
      }
    }
  }

  /**
   * Example: if only the 2-room and 3-room buckets have beans, mCurrentTypeList becomes [two,
   * three], so the first tab shows the 2-room label, the second the 3-room label, and the rest
   * keep their layout visibility.
   */
  private void initChildViews() {
    mTypeList = Arrays.asList(oneRoomType, twoRoomType, threeRoomType, fourRoomType, fiveRoomType,
        otherRoomType);
    for (List<AllHouseTypeModel.AllHouseTypeBean> list : mTypeList) {
      if (list.size() > 0) {
        mCurrentTypeList.add(list);
      }
    }
    // The all tab starts checked, and its count is the number of distinct layout ids across every
    // bean.
    radioAllType.setText("全部" + "(" + allHouseType.size() + ")");
    radioAllType.setChecked(true);
    // Each branch reveals as many tabs as there are non-empty buckets. Each label is
    // getHouseTypes' prefix, then screenTypeByRoom's distinct-layout count, then the closing
    // parenthesis. The label reads the rooms of the bucket's first bean, and Integer.parseInt
    // throws on a non-numeric room string.
    if (mCurrentTypeList.size() == 1) {
      radioFirstPosition.setVisibility(View.VISIBLE);
      radioFirstPosition.setText(
          getHouseTypes(0) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(0).get(0).getRooms())) + ")");
    } else if (mCurrentTypeList.size() == 2) {
      radioFirstPosition.setVisibility(View.VISIBLE);
      radioSecondPosition.setVisibility(View.VISIBLE);
      radioFirstPosition.setText(
          getHouseTypes(0) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(0).get(0).getRooms())) + ")");
      radioSecondPosition.setText(
          getHouseTypes(1) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(1).get(0).getRooms())) + ")");
    } else if (mCurrentTypeList.size() == 3) {
      radioFirstPosition.setVisibility(View.VISIBLE);
      radioSecondPosition.setVisibility(View.VISIBLE);
      radioThiredPosition.setVisibility(View.VISIBLE);
      radioFirstPosition.setText(
          getHouseTypes(0) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(0).get(0).getRooms())) + ")");
      radioSecondPosition.setText(
          getHouseTypes(1) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(1).get(0).getRooms())) + ")");
      radioThiredPosition.setText(
          getHouseTypes(2) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(2).get(0).getRooms())) + ")");
    } else if (mCurrentTypeList.size() == 4) {
      radioFirstPosition.setVisibility(View.VISIBLE);
      radioSecondPosition.setVisibility(View.VISIBLE);
      radioThiredPosition.setVisibility(View.VISIBLE);
      radioFourPosition.setVisibility(View.VISIBLE);
      radioFirstPosition.setText(
          getHouseTypes(0) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(0).get(0).getRooms())) + ")");
      radioSecondPosition.setText(
          getHouseTypes(1) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(1).get(0).getRooms())) + ")");
      radioThiredPosition.setText(
          getHouseTypes(2) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(2).get(0).getRooms())) + ")");
      radioFourPosition.setText(
          getHouseTypes(3) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(3).get(0).getRooms())) + ")");
    } else if (mCurrentTypeList.size() == 5) {
      radioFirstPosition.setVisibility(View.VISIBLE);
      radioSecondPosition.setVisibility(View.VISIBLE);
      radioThiredPosition.setVisibility(View.VISIBLE);
      radioFourPosition.setVisibility(View.VISIBLE);
      radioFivePosition.setVisibility(View.VISIBLE);
      radioFirstPosition.setText(
          getHouseTypes(0) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(0).get(0).getRooms())) + ")");
      radioSecondPosition.setText(
          getHouseTypes(1) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(1).get(0).getRooms())) + ")");
      radioThiredPosition.setText(
          getHouseTypes(2) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(2).get(0).getRooms())) + ")");
      radioFourPosition.setText(
          getHouseTypes(3) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(3).get(0).getRooms())) + ")");
      radioFivePosition.setText(
          getHouseTypes(4) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(4).get(0).getRooms())) + ")");
    } else if (mCurrentTypeList.size() == 6) {
      radioFirstPosition.setVisibility(View.VISIBLE);
      radioSecondPosition.setVisibility(View.VISIBLE);
      radioThiredPosition.setVisibility(View.VISIBLE);
      radioFourPosition.setVisibility(View.VISIBLE);
      radioFivePosition.setVisibility(View.VISIBLE);
      radioOtherPosition.setVisibility(View.VISIBLE);
      radioFirstPosition.setText(
          getHouseTypes(0) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(0).get(0).getRooms())) + ")");
      radioSecondPosition.setText(
          getHouseTypes(1) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(1).get(0).getRooms())) + ")");
      radioThiredPosition.setText(
          getHouseTypes(2) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(2).get(0).getRooms())) + ")");
      radioFourPosition.setText(
          getHouseTypes(3) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(3).get(0).getRooms())) + ")");
      radioFivePosition.setText(
          getHouseTypes(4) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(4).get(0).getRooms())) + ")");
      radioOtherPosition.setText(
          getHouseTypes(5) + screenTypeByRoom(Integer.parseInt(mCurrentTypeList.get(5).get(0).getRooms())) + ")");
    }
  }

  /**
   * CompoundButton toggles its checked state before dispatching the click, so the clicked tab is
   * already checked when changeBackground runs.
   */
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.radio_all_type:
        changeBackground();
        changeData(allHouseTypeBeanList);
        break;
      case R.id.radio_first_position:
        changeBackground();
        // The indexes here are valid because initChildViews reveals a tab only when
        // mCurrentTypeList has an entry at that tab's index.
        changeData(mCurrentTypeList.get(0));
        break;
      case R.id.radio_second_position:
        changeBackground();
        changeData(mCurrentTypeList.get(1));
        break;
      case R.id.radio_thired_position:
        changeBackground();
        changeData(mCurrentTypeList.get(2));
        break;
      case R.id.radio_four_position:
        changeBackground();
        changeData(mCurrentTypeList.get(3));
        break;
      case R.id.radio_five_position:
        changeBackground();
        changeData(mCurrentTypeList.get(4));
        break;
      case R.id.radio_other_position:
        changeBackground();
        changeData(mCurrentTypeList.get(5));
        break;
    }
  }

  /**
   * Replaces the adapter's rows with the chosen bucket; the all tab restores the full list from
   * the last load.
   */
  private void changeData(List<AllHouseTypeModel.AllHouseTypeBean> allHouseTypeBeanList) {
    allHouseTypeAdapter.setData(allHouseTypeBeanList);
  }

  /**
   * Parses the first bean's rooms in the bucket. Above 5 it returns the five-plus prefix;
   * otherwise it returns the raw room string. Both results end with an open parenthesis that the
   * caller closes. For example "3" gives "3居(", and "7" gives "5居以上(".
   */
  private String getHouseTypes(int position) {
    int rooms = Integer.parseInt(mCurrentTypeList.get(position).get(0).getRooms());
    return rooms > 5? "5居以上" + "(" : mCurrentTypeList.get(position).get(0).getRooms() + "居" + "(";
  }

  /**
   * Returns the number of distinct layout ids in the matching bucket, and any number outside 1 to
   * 5 maps to the other bucket. For example 7 returns otherHouseType.size().
   */
  private int screenTypeByRoom(int number) {
    int type = 0;
    switch (number) {
      case 1:
        type = oneHouseType.size();
        break;
      case 2:
        type = twoHouseType.size();
        break;
      case 3:
        type = threeHouseType.size();
        break;
      case 4:
        type = fourHouseType.size();
        break;
      case 5:
        type = fiveHouseType.size();
        break;
      default:
        type = otherHouseType.size();
        break;
    }
    return type;
  }

  /**
   * The checked tab gets the tab drawable and orange text. The others get resource 0, which
   * removes the background, and the plain title color.
   */
  private void changeBackground() {
    for (RadioButton radio : mRadioList) {
      if (radio.isChecked()) {
        radio.setBackgroundResource(R.drawable.tab_house_type);
        radio.setTextColor(ContextCompat.getColor(AllHouseTypeActivity.this, R.color.orange));
      } else {
        radio.setBackgroundResource(0);
        radio.setTextColor(ContextCompat.getColor(AllHouseTypeActivity.this, R.color.tagview_title));
      }
    }
  }

  /**
   * When no user info is stored, the user id is null, and the request is still sent with that
   * null.
   */
  private void vrClick(AllHouseTypeModel.AllHouseTypeBean result) {
    UserModel userModel = PersonalRepository.getInstance().getUserInfos();
    final String youyouUserId = userModel != null ? userModel.getUserId() : null;
    NewHouseRepository.getInstance().getVrUserInfo(result.getBuildId(), youyouUserId).compose(bindToLifecycle()).subscribe(new DefaultSubscriber<NewHouseDetailModel>() {
      @Override public void onCompleted() {
        super.onCompleted();
      }

      @Override public void onNext(NewHouseDetailModel vrInfo) {
        super.onNext(vrInfo);
        // The panorama URL comes from the clicked bean, not from the response; when it is empty
        // the response is ignored and nothing opens.
        String panoramaUrl = result.getPanoramaPicsUrlPath();
        if (!TextUtils.isEmpty(panoramaUrl)) {
          HouseDetailsModel houseDetailsModel = new HouseDetailsModel();
          houseDetailsModel.setPanoramaPicsUrlPath(panoramaUrl);
          // Only the first agent in the response is used, and it is tagged with the clicked
          // layout's id before the chat screen receives it.
          if(vrInfo.getUserList() != null && vrInfo.getUserList().size() > 0){
            AgentModel agentModel = vrInfo.getUserList().get(0);
            agentModel.setLayoutId(result.getLayoutId());
            houseDetailsModel.setCaseType("6");
            houseDetailsModel.setVipCaseId(result.getBuildId());
            houseDetailsModel.setArchiveId(agentModel.getImId());
            houseDetailsModel.setCurrUserPhotoUrlPath(agentModel.getPortrait());
            houseDetailsModel.setCurrUserName(agentModel.getUserName());
            houseDetailsModel.setCurrUserMobile(agentModel.getPhone());
            AVVrKFChatActivity.start(AllHouseTypeActivity.this,houseDetailsModel,1,
                YunXinIM.getMissCallIntent(houseDetailsModel.getArchiveId()),1,true,true,panoramaUrl,agentModel);
            // The chat screen has already started, so a missing user id only skips recording the
            // VR visit through addVrUserInfo.
            if(TextUtils.isEmpty(youyouUserId)){
              return;
            }
            NewHouseRepository.getInstance().addVrUserInfo(result.getBuildId(),youyouUserId,agentModel.getId(),
                agentModel.getUserType(),agentModel.getPlateformType()).subscribe(new DefaultSubscriber<Object>(){
              @Override public void onStart() {
                super.onStart();
              }

              @Override public void onNext(Object response) {
                super.onNext(response);
              }

              @Override public void onError(Throwable e) {
                super.onError(e);
              }
            });
          }else {
            // With no agent, the chat starts with an empty AgentModel. The case type, archive id
            // and agent contact fields of houseDetailsModel are left unset.
            AVVrKFChatActivity.start(AllHouseTypeActivity.this,houseDetailsModel,1,
                YunXinIM.getMissCallIntent(houseDetailsModel.getArchiveId()),1,true,true,panoramaUrl,new AgentModel());
          }

        }
      }

      @Override public void onError(Throwable e) {
        super.onError(e);
      }
    });
  }
}
