/*
 * Connects the fragment_tab_main layout to code by finding each required child view by resource id
 * and keeping the results in final public fields, so callers reach the views without repeated
 * lookups. Either inflate overload builds the hierarchy and passes its root to bind, and bind is
 * also the entry point for a hierarchy that is already inflated. The root must be a
 * SmartRefreshLayout, and bind checks every child id in a fixed order. Bind stops at the first id
 * it cannot find and throws a NullPointerException that names that id. The included float layout
 * gets its own binding, which is kept in place of a plain view.
 */
package com.talrevo.korean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.rive.runtime.kotlin.RiveAnimationView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.talrevo.korean.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The class is final and its constructor is private, so every instance comes from bind, and only
 * after all lookups have succeeded. Implementing ViewBinding means getRoot returns the layout's
 * top view.
 */
public final class FragmentTabMainBinding implements ViewBinding {
  /**
   * Holds the same object as refreshlayout, because bind casts the one rootView argument for both.
   * It stays private and is read through getRoot.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Every public field is final and non-null because the constructor is reached only after each
   * lookup has returned a view. The fields hold references to views that still live in the
   * inflated hierarchy.
   */
  @NonNull
  public final BGABanner bannerMainDepth;

  /**
   * The view with id footer must be a RiveAnimationView or a subclass of it. Otherwise the typed
   * lookup in bind fails with a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final RiveAnimationView footer;

  @NonNull
  public final LinearLayout interestClassCardViewTitle;

  @NonNull
  public final ImageView ivA;

  @NonNull
  public final ImageView ivB;

  @NonNull
  public final ImageView ivC;

  @NonNull
  public final ShapeableImageView ivCoverA;

  @NonNull
  public final ShapeableImageView ivCoverB;

  @NonNull
  public final ImageView ivItemA;

  @NonNull
  public final ImageView ivItemAB;

  @NonNull
  public final ImageView ivItemB;

  @NonNull
  public final ImageView ivItemBB;

  @NonNull
  public final ImageView ivItemC;

  @NonNull
  public final ImageView ivItemCB;

  @NonNull
  public final LinearLayout llA;

  @NonNull
  public final LinearLayout llAllDesigndata;

  @NonNull
  public final LinearLayout llB;

  @NonNull
  public final LinearLayout llChaci;

  @NonNull
  public final LinearLayout llCych;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final ShapeLinearLayout llDesigndataGet;

  @NonNull
  public final LinearLayout llFirstClass;

  @NonNull
  public final LinearLayout llHuanyihuang;

  @NonNull
  public final LinearLayout llJingting;

  @NonNull
  public final LinearLayout llScb;

  @NonNull
  public final LinearLayout llSsy;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTopik;

  @NonNull
  public final LinearLayout llTrainingCamp;

  @NonNull
  public final LinearLayout llYuanfu;

  /**
   * Holds a FloatLayoutBinding rather than a View, so the views inside the included layout are
   * reached through this object's own fields.
   */
  @NonNull
  public final FloatLayoutBinding myFloatLayout;

  @NonNull
  public final ProgressBar pbContentTime;

  /**
   * Refers to the same SmartRefreshLayout as the root, taken by a cast in bind rather than found
   * by id.
   */
  @NonNull
  public final SmartRefreshLayout refreshlayout;

  @NonNull
  public final RecyclerView rvBanner;

  /**
   * ShapeImageView comes from the com.hjq.shape library and differs from the Material
   * ShapeableImageView used for ivCoverA and ivCoverB. The XML class for each id must match the
   * type declared here.
   */
  @NonNull
  public final ShapeImageView sIv;

  @NonNull
  public final ImageView shImgFive;

  @NonNull
  public final ImageView shImgFour;

  @NonNull
  public final ImageView shImgOne;

  @NonNull
  public final ImageView shImgThree;

  @NonNull
  public final ImageView shImgTwo;

  @NonNull
  public final CardView spikeTrainingCampVo;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView tvCTitle;

  @NonNull
  public final TextView tvDesigndataTitle;

  @NonNull
  public final TextView tvFen;

  @NonNull
  public final TextView tvFuxi;

  @NonNull
  public final TextView tvJoinCount;

  @NonNull
  public final TextView tvJoinnow;

  @NonNull
  public final TextView tvMiao;

  @NonNull
  public final TextView tvNumGet;

  @NonNull
  public final TextView tvNumGetB;

  @NonNull
  public final TextView tvShi;

  @NonNull
  public final TextView tvTian;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleA;

  @NonNull
  public final TextView tvTitleB;

  @NonNull
  public final TextView tvXinxue;

  @NonNull
  public final TextView tvXlytitle;

  /**
   * Bind passes its arguments positionally, and many neighbours share a type, such as the
   * ImageView and TextView runs. Swapping two arguments of the same type would still compile but
   * would put the wrong view in a field, so bind's call must keep this parameter order.
   */
  private FragmentTabMainBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull BGABanner bannerMainDepth, @NonNull RiveAnimationView footer,
      @NonNull LinearLayout interestClassCardViewTitle, @NonNull ImageView ivA,
      @NonNull ImageView ivB, @NonNull ImageView ivC, @NonNull ShapeableImageView ivCoverA,
      @NonNull ShapeableImageView ivCoverB, @NonNull ImageView ivItemA, @NonNull ImageView ivItemAB,
      @NonNull ImageView ivItemB, @NonNull ImageView ivItemBB, @NonNull ImageView ivItemC,
      @NonNull ImageView ivItemCB, @NonNull LinearLayout llA, @NonNull LinearLayout llAllDesigndata,
      @NonNull LinearLayout llB, @NonNull LinearLayout llChaci, @NonNull LinearLayout llCych,
      @NonNull LinearLayout llData, @NonNull ShapeLinearLayout llDesigndataGet,
      @NonNull LinearLayout llFirstClass, @NonNull LinearLayout llHuanyihuang,
      @NonNull LinearLayout llJingting, @NonNull LinearLayout llScb, @NonNull LinearLayout llSsy,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llTopik,
      @NonNull LinearLayout llTrainingCamp, @NonNull LinearLayout llYuanfu,
      @NonNull FloatLayoutBinding myFloatLayout, @NonNull ProgressBar pbContentTime,
      @NonNull SmartRefreshLayout refreshlayout, @NonNull RecyclerView rvBanner,
      @NonNull ShapeImageView sIv, @NonNull ImageView shImgFive, @NonNull ImageView shImgFour,
      @NonNull ImageView shImgOne, @NonNull ImageView shImgThree, @NonNull ImageView shImgTwo,
      @NonNull CardView spikeTrainingCampVo, @NonNull TextView textFive, @NonNull TextView textFour,
      @NonNull TextView textOne, @NonNull TextView textThree, @NonNull TextView textTwo,
      @NonNull TextView tvCTitle, @NonNull TextView tvDesigndataTitle, @NonNull TextView tvFen,
      @NonNull TextView tvFuxi, @NonNull TextView tvJoinCount, @NonNull TextView tvJoinnow,
      @NonNull TextView tvMiao, @NonNull TextView tvNumGet, @NonNull TextView tvNumGetB,
      @NonNull TextView tvShi, @NonNull TextView tvTian, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleA, @NonNull TextView tvTitleB, @NonNull TextView tvXinxue,
      @NonNull TextView tvXlytitle) {
    // Each assignment only stores a reference and performs no lookup or check. Null is ruled out
    // earlier, in bind.
    this.rootView = rootView;
    this.bannerMainDepth = bannerMainDepth;
    this.footer = footer;
    this.interestClassCardViewTitle = interestClassCardViewTitle;
    this.ivA = ivA;
    this.ivB = ivB;
    this.ivC = ivC;
    this.ivCoverA = ivCoverA;
    this.ivCoverB = ivCoverB;
    this.ivItemA = ivItemA;
    this.ivItemAB = ivItemAB;
    this.ivItemB = ivItemB;
    this.ivItemBB = ivItemBB;
    this.ivItemC = ivItemC;
    this.ivItemCB = ivItemCB;
    this.llA = llA;
    this.llAllDesigndata = llAllDesigndata;
    this.llB = llB;
    this.llChaci = llChaci;
    this.llCych = llCych;
    this.llData = llData;
    this.llDesigndataGet = llDesigndataGet;
    this.llFirstClass = llFirstClass;
    this.llHuanyihuang = llHuanyihuang;
    this.llJingting = llJingting;
    this.llScb = llScb;
    this.llSsy = llSsy;
    this.llTime = llTime;
    this.llTopik = llTopik;
    this.llTrainingCamp = llTrainingCamp;
    this.llYuanfu = llYuanfu;
    this.myFloatLayout = myFloatLayout;
    this.pbContentTime = pbContentTime;
    this.refreshlayout = refreshlayout;
    this.rvBanner = rvBanner;
    this.sIv = sIv;
    this.shImgFive = shImgFive;
    this.shImgFour = shImgFour;
    this.shImgOne = shImgOne;
    this.shImgThree = shImgThree;
    this.shImgTwo = shImgTwo;
    this.spikeTrainingCampVo = spikeTrainingCampVo;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.tvCTitle = tvCTitle;
    this.tvDesigndataTitle = tvDesigndataTitle;
    this.tvFen = tvFen;
    this.tvFuxi = tvFuxi;
    this.tvJoinCount = tvJoinCount;
    this.tvJoinnow = tvJoinnow;
    this.tvMiao = tvMiao;
    this.tvNumGet = tvNumGet;
    this.tvNumGetB = tvNumGetB;
    this.tvShi = tvShi;
    this.tvTian = tvTian;
    this.tvTitle = tvTitle;
    this.tvTitleA = tvTitleA;
    this.tvTitleB = tvTitleB;
    this.tvXinxue = tvXinxue;
    this.tvXlytitle = tvXlytitle;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated detached. With no parent,
    // LayoutInflater does not build layout params for the root from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, even when attachToParent is true.
    // LayoutInflater then returns the layout's own root instead of the parent, and that root is
    // what bind needs. Passing the parent still lets LayoutInflater build the root's layout params
    // from it.
    View root = inflater.inflate(R.layout.fragment_tab_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. When it is false, parent can be null and is used only for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so the returned object refers to the views
    // exactly as they were added.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids, whether it came from the inflate
   * overloads or from elsewhere. If rootView is not a ViewGroup, every child lookup returns null,
   * so the first check fails and the message names banner_main_depth.
   */
  @NonNull
  public static FragmentTabMainBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // Each failed check breaks out of this labelled block and falls to the throw below. A
    // successful run never leaves the block normally, because the block ends in a return. The
    // label shares its name with the local String declared after the block, but labels and
    // variables are in separate namespaces in Java, so the names do not clash.
    missingId: {
      id = R.id.banner_main_depth;
      // ViewBindings.findChildViewById searches only the children of rootView and their
      // descendants, never rootView itself, which is why refreshlayout is cast below rather than
      // looked up. The generic return type is inferred from the variable, so a view of the wrong
      // class fails at this assignment.
      BGABanner bannerMainDepth = ViewBindings.findChildViewById(rootView, id);
      if (bannerMainDepth == null) {
        break missingId;
      }

      id = R.id.footer;
      RiveAnimationView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // This id is already camelCase, so the field name matches it unchanged, unlike the
      // snake_case ids further down.
      id = R.id.interestClassCardViewTitle;
      LinearLayout interestClassCardViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (interestClassCardViewTitle == null) {
        break missingId;
      }

      id = R.id.ivA;
      ImageView ivA = ViewBindings.findChildViewById(rootView, id);
      if (ivA == null) {
        break missingId;
      }

      id = R.id.ivB;
      ImageView ivB = ViewBindings.findChildViewById(rootView, id);
      if (ivB == null) {
        break missingId;
      }

      id = R.id.ivC;
      ImageView ivC = ViewBindings.findChildViewById(rootView, id);
      if (ivC == null) {
        break missingId;
      }

      id = R.id.ivCoverA;
      // Both cover views must be Material ShapeableImageView instances. A plain ImageView under
      // this id would be found but would fail the implicit cast.
      ShapeableImageView ivCoverA = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverA == null) {
        break missingId;
      }

      id = R.id.ivCoverB;
      ShapeableImageView ivCoverB = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverB == null) {
        break missingId;
      }

      id = R.id.ivItemA;
      ImageView ivItemA = ViewBindings.findChildViewById(rootView, id);
      if (ivItemA == null) {
        break missingId;
      }

      id = R.id.ivItemAB;
      ImageView ivItemAB = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAB == null) {
        break missingId;
      }

      id = R.id.ivItemB;
      ImageView ivItemB = ViewBindings.findChildViewById(rootView, id);
      if (ivItemB == null) {
        break missingId;
      }

      id = R.id.ivItemBB;
      ImageView ivItemBB = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBB == null) {
        break missingId;
      }

      id = R.id.ivItemC;
      ImageView ivItemC = ViewBindings.findChildViewById(rootView, id);
      if (ivItemC == null) {
        break missingId;
      }

      id = R.id.ivItemCB;
      ImageView ivItemCB = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCB == null) {
        break missingId;
      }

      id = R.id.llA;
      LinearLayout llA = ViewBindings.findChildViewById(rootView, id);
      if (llA == null) {
        break missingId;
      }

      id = R.id.llAllDesigndata;
      LinearLayout llAllDesigndata = ViewBindings.findChildViewById(rootView, id);
      if (llAllDesigndata == null) {
        break missingId;
      }

      id = R.id.llB;
      LinearLayout llB = ViewBindings.findChildViewById(rootView, id);
      if (llB == null) {
        break missingId;
      }

      // The snake_case id ll_chaci becomes the camelCase field llChaci. Renaming the id in the
      // layout means renaming it here as well, or the lookup returns null and bind throws.
      id = R.id.ll_chaci;
      LinearLayout llChaci = ViewBindings.findChildViewById(rootView, id);
      if (llChaci == null) {
        break missingId;
      }

      id = R.id.ll_cych;
      LinearLayout llCych = ViewBindings.findChildViewById(rootView, id);
      if (llCych == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llDesigndataGet;
      // The view under this id must be the library's ShapeLinearLayout. Declaring it as a plain
      // LinearLayout in the layout would fail the cast here.
      ShapeLinearLayout llDesigndataGet = ViewBindings.findChildViewById(rootView, id);
      if (llDesigndataGet == null) {
        break missingId;
      }

      id = R.id.ll_first_class;
      LinearLayout llFirstClass = ViewBindings.findChildViewById(rootView, id);
      if (llFirstClass == null) {
        break missingId;
      }

      id = R.id.ll_huanyihuang;
      LinearLayout llHuanyihuang = ViewBindings.findChildViewById(rootView, id);
      if (llHuanyihuang == null) {
        break missingId;
      }

      id = R.id.ll_jingting;
      LinearLayout llJingting = ViewBindings.findChildViewById(rootView, id);
      if (llJingting == null) {
        break missingId;
      }

      id = R.id.ll_scb;
      LinearLayout llScb = ViewBindings.findChildViewById(rootView, id);
      if (llScb == null) {
        break missingId;
      }

      id = R.id.ll_ssy;
      LinearLayout llSsy = ViewBindings.findChildViewById(rootView, id);
      if (llSsy == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_topik;
      LinearLayout llTopik = ViewBindings.findChildViewById(rootView, id);
      if (llTopik == null) {
        break missingId;
      }

      id = R.id.llTrainingCamp;
      LinearLayout llTrainingCamp = ViewBindings.findChildViewById(rootView, id);
      if (llTrainingCamp == null) {
        break missingId;
      }

      id = R.id.ll_yuanfu;
      LinearLayout llYuanfu = ViewBindings.findChildViewById(rootView, id);
      if (llYuanfu == null) {
        break missingId;
      }

      id = R.id.myFloatLayout;
      // Found as a plain View because its checks are left to FloatLayoutBinding.bind rather than
      // to a typed lookup here.
      View myFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (myFloatLayout == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, before the remaining ids are
      // checked. If that call throws, the exception passes straight out of bind, skipping the
      // missing-id message below.
      FloatLayoutBinding binding_myFloatLayout = FloatLayoutBinding.bind(myFloatLayout);

      id = R.id.pb_contentTime;
      ProgressBar pbContentTime = ViewBindings.findChildViewById(rootView, id);
      if (pbContentTime == null) {
        break missingId;
      }

      // There is no null check here, because rootView is non-null. If the root is not a
      // SmartRefreshLayout, the cast throws a ClassCastException, and that only happens once all
      // the earlier lookups have succeeded.
      SmartRefreshLayout refreshlayout = (SmartRefreshLayout) rootView;

      id = R.id.rvBanner;
      // The RecyclerView is taken as it stands, and its adapter or layout manager is not touched
      // here.
      RecyclerView rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.sIv;
      ShapeImageView sIv = ViewBindings.findChildViewById(rootView, id);
      if (sIv == null) {
        break missingId;
      }

      id = R.id.shImgFive;
      ImageView shImgFive = ViewBindings.findChildViewById(rootView, id);
      if (shImgFive == null) {
        break missingId;
      }

      id = R.id.shImgFour;
      ImageView shImgFour = ViewBindings.findChildViewById(rootView, id);
      if (shImgFour == null) {
        break missingId;
      }

      id = R.id.shImgOne;
      ImageView shImgOne = ViewBindings.findChildViewById(rootView, id);
      if (shImgOne == null) {
        break missingId;
      }

      id = R.id.shImgThree;
      ImageView shImgThree = ViewBindings.findChildViewById(rootView, id);
      if (shImgThree == null) {
        break missingId;
      }

      id = R.id.shImgTwo;
      ImageView shImgTwo = ViewBindings.findChildViewById(rootView, id);
      if (shImgTwo == null) {
        break missingId;
      }

      id = R.id.spikeTrainingCampVo;
      // The view under this id must be a CardView or a subclass, so a plain container with this id
      // would fail the cast.
      CardView spikeTrainingCampVo = ViewBindings.findChildViewById(rootView, id);
      if (spikeTrainingCampVo == null) {
        break missingId;
      }

      id = R.id.textFive;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.textFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.textOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // The id tv_cTitle becomes tvCTitle: the underscore is dropped and the following c is
      // capitalised, and the existing capital T is kept.
      id = R.id.tv_cTitle;
      TextView tvCTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCTitle == null) {
        break missingId;
      }

      id = R.id.tvDesigndataTitle;
      TextView tvDesigndataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDesigndataTitle == null) {
        break missingId;
      }

      id = R.id.tvFen;
      TextView tvFen = ViewBindings.findChildViewById(rootView, id);
      if (tvFen == null) {
        break missingId;
      }

      id = R.id.tv_fuxi;
      TextView tvFuxi = ViewBindings.findChildViewById(rootView, id);
      if (tvFuxi == null) {
        break missingId;
      }

      id = R.id.tvJoinCount;
      TextView tvJoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinCount == null) {
        break missingId;
      }

      id = R.id.tvJoinnow;
      TextView tvJoinnow = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinnow == null) {
        break missingId;
      }

      id = R.id.tvMiao;
      TextView tvMiao = ViewBindings.findChildViewById(rootView, id);
      if (tvMiao == null) {
        break missingId;
      }

      id = R.id.tvNumGet;
      TextView tvNumGet = ViewBindings.findChildViewById(rootView, id);
      if (tvNumGet == null) {
        break missingId;
      }

      id = R.id.tvNumGetB;
      TextView tvNumGetB = ViewBindings.findChildViewById(rootView, id);
      if (tvNumGetB == null) {
        break missingId;
      }

      id = R.id.tvShi;
      TextView tvShi = ViewBindings.findChildViewById(rootView, id);
      if (tvShi == null) {
        break missingId;
      }

      id = R.id.tvTian;
      TextView tvTian = ViewBindings.findChildViewById(rootView, id);
      if (tvTian == null) {
        break missingId;
      }

      // Here tv_title maps to tvTitle, while tvTitleA and tvTitleB are separate camelCase ids with
      // their own lookups below.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleA;
      TextView tvTitleA = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleA == null) {
        break missingId;
      }

      id = R.id.tvTitleB;
      TextView tvTitleB = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleB == null) {
        break missingId;
      }

      id = R.id.tv_xinxue;
      TextView tvXinxue = ViewBindings.findChildViewById(rootView, id);
      if (tvXinxue == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means every required view was found, so only the
      // return remains inside the block.
      id = R.id.tv_xlytitle;
      TextView tvXlytitle = ViewBindings.findChildViewById(rootView, id);
      if (tvXlytitle == null) {
        break missingId;
      }

      // The root is cast again here, so both the private root and the public refreshlayout field
      // get the same SmartRefreshLayout. The argument order must match the constructor's parameter
      // list exactly.
      return new FragmentTabMainBinding((SmartRefreshLayout) rootView, bannerMainDepth, footer,
          interestClassCardViewTitle, ivA, ivB, ivC, ivCoverA, ivCoverB, ivItemA, ivItemAB, ivItemB,
          ivItemBB, ivItemC, ivItemCB, llA, llAllDesigndata, llB, llChaci, llCych, llData,
          llDesigndataGet, llFirstClass, llHuanyihuang, llJingting, llScb, llSsy, llTime, llTopik,
          llTrainingCamp, llYuanfu, binding_myFloatLayout, pbContentTime, refreshlayout, rvBanner,
          sIv, shImgFive, shImgFour, shImgOne, shImgThree, shImgTwo, spikeTrainingCampVo, textFive,
          textFour, textOne, textThree, textTwo, tvCTitle, tvDesigndataTitle, tvFen, tvFuxi,
          tvJoinCount, tvJoinnow, tvMiao, tvNumGet, tvNumGetB, tvShi, tvTian, tvTitle, tvTitleA,
          tvTitleB, tvXinxue, tvXlytitle);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into
    // package:type/entry form, so a missing footer gives a message ending in
    // "com.talrevo.korean:id/footer".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither the inflate overloads nor bind declare a
    // throws clause. A hierarchy without one of these ids fails at runtime when it is bound, and
    // the message names only the first missing id, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
