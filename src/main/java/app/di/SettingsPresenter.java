/*
 * Shows a sorted list of tiles in a RecyclerView: headlines, bullet points, rotating quotations, a
 * promotion with a countdown, footers, buttons, FAQ entries, reviews and an overall rating. Each
 * item class returns a layout id from getLayoutRes, and onCreateViewHolder switches on the same
 * ids to build the matching holder, whose bind copies the item's fields into its views. Items
 * order by sortGroup and then by sortIndex. The quotation and promotion holders launch coroutine
 * jobs in the adapter's shared scope and cancel the previous job on rebind. Items are immutable,
 * so an expand state changes only through a new item object.
 */
package app.di;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ContextThemeWrapper;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import common.ItemAdapter;

import dralalio.launcher.R;
import dralalio.launcher.ui.LauncherBaseActivity;
import dralalio.launcher.util.SwitchCaseException;

import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter over PurchaseTileItem subclasses; the Class token passed to super is the base item type,
 * so every tile kind in this file can share one list.
 */
public final class SettingsPresenter extends ItemAdapter<SettingsPresenter.PurchaseTileItem> {
  
  public static final Companion Companion = new Companion();
  
  /**
   * The activity passed to the constructor; holders use it to load drawables, styles and strings
   * while binding.
   */
  public final Context context;
  /**
   * Scope that every quotation and promotion job is launched in, so those jobs live only as long
   * as whoever owns the scope.
   */
  public final CoroutineScope coroutineScope;
  
  public SettingsPresenter(LauncherBaseActivity activity, CoroutineScope resolverRef) {
    super(PurchaseTileItem.class);
    
    this.context = activity;
    this.coroutineScope = resolverRef;
  }
  
  /**
   * Each case is a layout id that one item class returns from getLayoutRes, which pairs each item
   * kind with its holder. A layout id with no case throws SwitchCaseException, so a new tile kind
   * needs a case here as well as its own getLayoutRes.
   */
  @Override public RecyclerView.ViewHolder onCreateViewHolder(View itemView, int viewType) {
    switch (viewType) {
      case R.layout.purchase_tile_headline: return new HeadlineViewHolder(itemView);
      case R.layout.purchase_tile_large_bullet_point:
        return new LargeBulletPointViewHolder(itemView);
      case R.layout.purchase_tile_bullet_point: return new BulletPointViewHolder(itemView);
      case R.layout.purchase_tile_quotation: return new QuotationViewHolder(itemView);
      case R.layout.purchase_tile_promotion: return new PromotionViewHolder(itemView);
      case R.layout.purchase_tile_footer: return new FooterViewHolder(itemView);
      case R.layout.purchase_tile_button: return new ButtonViewHolder(itemView);
      case R.layout.purchase_tile_faq_item: return new FaqViewHolder(itemView);
      case R.layout.purchase_tile_overall_rating: return new OverallRatingViewHolder(itemView);
      case R.layout.purchase_tile_review_rated: return new ReviewRatedViewHolder(itemView);
      case R.layout.purchase_tile_review: return new ReviewViewHolder(itemView);
      default: throw new SwitchCaseException(viewType);
    }
  }
  
  /**
   * Base of every tile, carrying the two sort keys. Subclasses decide identity in isItemSame;
   * content equality defaults to true unless a subclass overrides it.
   */
  public abstract static class PurchaseTileItem implements ItemAdapter.Item {
    
    /**
     * Coarse position of the tile kind; the constructors below fix it per kind (promotion 1,
     * quotation 2, bullet points 3, footers, reviews and the overall rating 4, FAQ 5, buttons 6),
     * and only headlines take it from the caller.
     */
    public final int sortGroup;
    /**
     * Order inside a sortGroup; it is compared only when the groups tie.
     */
    public final int sortIndex;
    
    public PurchaseTileItem(int sortGroup, int sortIndex) {
      this.sortGroup = sortGroup;
      this.sortIndex = sortIndex;
    }
    
    /**
     * Casts to PurchaseTileItem before delegating, so passing any other type throws
     * ClassCastException.
     */
    @Override public boolean isContentSame(Object other) {
      return isContentSame((PurchaseTileItem) other);
    }
    
    /**
     * Returns true for every pair, so an item that counts as the same item is also treated as
     * unchanged unless a subclass overrides this.
     */
    public boolean isContentSame(PurchaseTileItem other) {
      return true;
    }
    
    /**
     * Orders by group first and uses sortIndex only as a tie-break. For example, a PromotionItem
     * (1, 0) sorts before a QuotationItem (2, 0), which sorts before a BulletPointItem (3, 5); two
     * bullet points with indexes 2 and 5 sort by index.
     */
    @Override public final int compareTo(Object o) {
      PurchaseTileItem other = (PurchaseTileItem) o;
      int sortGroup = other.sortGroup;
      int compare = ColorMode.subtract(this.sortGroup, sortGroup);
      // The groups compare as zero, so the order falls to sortIndex.
      if (compare == 0) return Intrinsics.compare(sortIndex, other.sortIndex);
      return compare;
    }
  }
  
  /**
   * Headline tile whose group is supplied by the caller, so a headline can sit above any section.
   */
  public static final class HeadlineItem extends PurchaseTileItem {
    
    public final CharSequence text;
    
    public HeadlineItem(int sortGroup, int sortIndex, String text) {
      super(sortGroup, sortIndex);
      
      this.text = text;
    }
    
    @Override public int getLayoutRes() {
      return R.layout.purchase_tile_headline;
    }
    
    /**
     * Two headlines count as the same item only when their texts are equal; a headline whose text
     * changes is treated as a new item.
     */
    @Override public boolean isItemSame(Object item2) {
      PurchaseTileItem item = (PurchaseTileItem) item2;
      return item instanceof HeadlineItem && Intrinsics.areEqual(
          ((HeadlineItem) item).text, text);
    }
  }
  
  public final class HeadlineViewHolder
      extends ItemAdapter<PurchaseTileItem>.ItemViewHolder<HeadlineItem> {
    
    public final TextView headerText;
    
    public HeadlineViewHolder(View itemView) {
      super(itemView);
      
      headerText = itemView.findViewById(R.id.header_text_view);
    }
    
    @Override public void bind(ItemAdapter.Item i) {
      HeadlineItem item = (HeadlineItem) i;
      
      headerText.setText(item.text);
    }
  }
  
  /**
   * Holder for a bullet with an icon, a title and an optional subtitle that may contain links.
   */
  public final class LargeBulletPointViewHolder
      extends ItemAdapter<PurchaseTileItem>.ItemViewHolder<LargeBulletPointItem> {
    
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    
    public LargeBulletPointViewHolder(View itemView) {
      super(itemView);
      
      titleView = itemView.findViewById(R.id.header_text_view);
      subtitleView = itemView.findViewById(R.id.secondary_text_view);
      iconView = itemView.findViewById(R.id.icon_image_view);
    }
    
    @Override public void bind(ItemAdapter.Item item) {
      LargeBulletPointItem item2 = (LargeBulletPointItem) item;
      
      CharSequence title = item2.title;
      titleView.setText(title);
      CharSequence subtitle = item2.subtitle;
      // A null or empty subtitle hides the view. The text is left untouched then, because the
      // hidden view does not show it.
      boolean visible = subtitle != null && subtitle.length() != 0;
      subtitleView.setVisibility(visible ? View.VISIBLE : View.GONE);
      if (visible) {
        // The movement method makes clickable spans in the subtitle respond to taps; it is set on
        // every visible bind because the holder may be reused.
        subtitleView.setMovementMethod(LinkMovementMethod.getInstance());
        subtitleView.setText(subtitle, TextView.BufferType.SPANNABLE);
      }
      iconView.setImageDrawable(item2.icon);
    }
  }
  
  public static final class LargeBulletPointItem extends PurchaseTileItem {
    
    public final Drawable icon;
    public final CharSequence title;
    public final CharSequence subtitle;
    public final int layoutRes;
    
    // The bits of defaultsMask select the default values of the title and the subtitle.
    public LargeBulletPointItem(Context context, int sortIndex, Drawable icon,
        int titleResId, int subtitleResId, SpannableStringBuilder subtitle, int defaultsMask) {
      super(/*sortGroup=*/ 3, sortIndex);
      
      CharSequence title = (defaultsMask & 0x20) != 0
          ? context.getText((defaultsMask & 0x10) != 0 ? 0 : titleResId) : null;
      // Bit 0x40 drops the subtitle resource id; together with bit 0x80 this leaves the subtitle
      // null.
      if ((defaultsMask & 0x40) != 0) {
        subtitleResId = 0;
      }
      // With bit 0x80 set, the subtitle comes from subtitleResId (null when that id is 0); without
      // it, the passed builder is used. For example, mask 0x80 with resource id 0 gives a null
      // subtitle, and the holder then hides the subtitle view.
      CharSequence subtitleTemp = (defaultsMask & 0x80) != 0
          ? subtitleResId == 0 ? null : context.getText(subtitleResId) : subtitle;
      
      this.icon = icon;
      this.title = title;
      this.subtitle = subtitleTemp;
      layoutRes = R.layout.purchase_tile_large_bullet_point;
    }
    
    @Override public int getLayoutRes() {
      return layoutRes;
    }
    
    /**
     * Identity is the title alone; a change in subtitle or icon keeps the same item.
     */
    @Override public boolean isItemSame(Object item2) {
      PurchaseTileItem item = (PurchaseTileItem) item2;
      return item instanceof LargeBulletPointItem && Intrinsics.areEqual(
          ((LargeBulletPointItem) item).title, title);
    }
  }
  
  /**
   * Holder for a one-line bullet whose icon reflects the item's status.
   */
  public final class BulletPointViewHolder
      extends ItemAdapter<PurchaseTileItem>.ItemViewHolder<BulletPointItem> {
    
    public final TextView headerText;
    public final ImageView iconImageView;
    
    public BulletPointViewHolder(View itemView) {
      super(itemView);
      
      headerText = itemView.findViewById(R.id.header_text_view);
      iconImageView = itemView.findViewById(R.id.icon_image_view);
    }
    
    @Override public void bind(ItemAdapter.Item item2) {
      BulletPointItem item = (BulletPointItem) item2;
      
      CharSequence text = item.text;
      headerText.setText(text);
      int iconImageResource;
      // ColorMode.decrement maps the status (1, 2 or 3) to 0, 1 or 2. Any other result throws,
      // so a new status needs a case here.
      switch (ColorMode.decrement(item.status)) {
        case 0: {
          iconImageResource = R.drawable.ic_check_circle_24dp;
          break;
        }
        case 1: {
          iconImageResource = R.drawable.ic_info_24dp;
          break;
        }
        case 2: {
          iconImageResource = R.drawable.ic_clock_24dp;
          break;
        }
        default: throw new NoWhenBranchMatchedException();
      }
      // The drawable is resolved again on every bind through the adapter's context, so a recycled
      // holder always shows the icon for its current status.
      iconImageView.setImageDrawable(
          ContextCompat.getDrawable(context, iconImageResource));
    }
  }
  
  /**
   * Bullet with a status code that picks its icon; the holder only handles codes that
   * ColorMode.decrement maps to 0, 1 or 2.
   */
  public static final class BulletPointItem extends PurchaseTileItem {
    
    public final CharSequence text;
    public final int status;
    
    public BulletPointItem(int sortIndex, String text, int status) {
      super(/*sortGroup=*/ 3, sortIndex);
      
      this.text = text;
      this.status = status;
    }
    
    @Override public int getLayoutRes() {
      return R.layout.purchase_tile_bullet_point;
    }
    
    /**
     * Unlike most tiles, identity includes the status, so a changed status counts as a different
     * item.
     */
    @Override public boolean isItemSame(Object item2) {
      PurchaseTileItem item = (PurchaseTileItem) item2;
      return item instanceof BulletPointItem && Intrinsics.areEqual(
          ((BulletPointItem) item).text, text) && status == ((BulletPointItem) item).status;
    }
  }
  
  /**
   * Holder whose content is filled by a coroutine rather than directly in bind.
   */
  public final class QuotationViewHolder
      extends ItemAdapter<PurchaseTileItem>.ItemViewHolder<QuotationItem> {
    
    /**
     * The job currently feeding this holder's views, or null before the first bind.
     */
    public Job loadJob;
    public final TextView titleView;
    public final ImageView imageView;
    
    public QuotationViewHolder(View container) {
      super(container);
      
      titleView = (TextView) container.findViewById(R.id.promotion_title);
      imageView = (ImageView) container.findViewById(R.id.promotion_image);
    }
    
    @Override public void bind(ItemAdapter.Item item2) {
      QuotationItem item = (QuotationItem) item2;
      Job loadJob = this.loadJob;
      // Cancelling first keeps a rebound holder from having two jobs running on the same views,
      // one of them still for the previous item.
      if (loadJob != null) loadJob.cancel(null);
      // Starts immediately in the adapter's scope; the job is given the item, this holder and the
      // adapter, and its result is kept so the next bind or a recycle can cancel it.
      this.loadJob = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RotatingTextJob(item, this,
          SettingsPresenter.this));
    }
    
    /**
     * Stops the running job when the holder leaves the screen so it does not keep running for a
     * view that is no longer shown.
     */
    @Override public void onRecycled() {
      Job loadJob = this.loadJob;
      if (loadJob != null) loadJob.cancel(null);
    }
  }
  
  /**
   * Quotation tile at group 2, index 0, holding the quotes and a context pinned to English.
   */
  public static final class QuotationItem extends PurchaseTileItem {
    
    public final List<SingleQuotation> quotes;
    public final ContextThemeWrapper themedContext;
    
    public QuotationItem(Context context, List<SingleQuotation> quotes) {
      super(/*sortGroup=*/ 2, 0);
      
      this.quotes = quotes;
      // Theme resource 0 is passed, and the configuration copy is then overridden. The copy keeps
      // every current setting except the locale, which is forced to English, so resources looked
      // up through themedContext resolve in English.
      ContextThemeWrapper context2 = new ContextThemeWrapper(context, 0);
      Configuration configuration = new Configuration();
      configuration.setTo(context.getResources().getConfiguration());
      configuration.setLocale(Locale.ENGLISH);
      context2.applyOverrideConfiguration(configuration);
      themedContext = context2;
    }
    
    @Override public int getLayoutRes() {
      return R.layout.purchase_tile_quotation;
    }
    
    /**
     * Every QuotationItem counts as the same item, so a list can hold only one quotation tile that
     * is tracked across updates.
     */
    @Override public boolean isItemSame(Object item) {
      return (PurchaseTileItem) item instanceof QuotationItem;
    }
  }
  
  /**
   * Holder for a promotion with a title, an optional description, an image and a countdown driven
   * by a coroutine.
   */
  public final class PromotionViewHolder
      extends ItemAdapter<PurchaseTileItem>.ItemViewHolder<PromotionItem> {
    
    public Job countdownJob;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView countdownView;
    public final ImageView imageView;
    
    public PromotionViewHolder(View container) {
      super(container);
      
      titleView = container.findViewById(R.id.promotion_title);
      descriptionView = container.findViewById(R.id.promotion_description);
      countdownView = container.findViewById(R.id.promotion_countdown);
      imageView = container.findViewById(R.id.promotion_image);
    }
    
    @Override public void bind(ItemAdapter.Item item2) {
      PromotionItem item = (PromotionItem) item2;
      
      CharSequence title = item.title;
      titleView.setText(title);
      CharSequence description = item.description;
      // A null or empty description hides its view and leaves the old text in place.
      boolean visible = description != null && description.length() != 0;
      descriptionView.setVisibility(visible ? View.VISIBLE : View.GONE);
      if (visible) descriptionView.setText(description);
      imageView.setImageDrawable(item.image);
      long countdownEnd = item.countdownEnd;
      Job countdownJob = this.countdownJob;
      // The previous countdown is cancelled before a new one starts, so two countdowns never
      // update the same view after a rebind.
      if (countdownJob != null) {
        countdownJob.cancel(null);
      }
      // The countdown receives the end time, the adapter and this holder; the job is kept so a
      // later bind can cancel it.
      this.countdownJob = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OfferCountdownCoroutine(
          countdownEnd, SettingsPresenter.this,
          SettingsPresenter.PromotionViewHolder.this));
    }
  }
  
  /**
   * Promotion tile at group 1, index 0, so it sorts ahead of every fixed group above 1.
   */
  public static final class PromotionItem extends PurchaseTileItem {
    
    public final CharSequence title;
    public final CharSequence description;
    public final Drawable image;
    public final long countdownEnd;
    public final int layoutRes;
    
    public PromotionItem(Deadline deadline) {
      super(1, 0);
      
      this.title = deadline.title;
      this.description = deadline.subtitle;
      // The drawable is loaded once when the item is built, from the context carried by the
      // deadline.
      this.image = ContextCompat.getDrawable(deadline.context, deadline.iconRes);
      // The end of the countdown, in milliseconds, taken from the deadline.
      countdownEnd = deadline.timeMillis;
      layoutRes = R.layout.purchase_tile_promotion;
    }
    
    @Override public int getLayoutRes() {
      return layoutRes;
    }
    
    /**
     * Any two PromotionItems count as the same item, so a list tracks at most one promotion tile.
     */
    @Override public boolean isItemSame(Object item2) {
      return item2 instanceof PromotionItem;
    }
  }
  
  public final class FooterViewHolder
      extends ItemAdapter<PurchaseTileItem>.ItemViewHolder<FooterItem> {
    
    public final TextView footerText;
    
    public FooterViewHolder(View itemView) {
      super(itemView);
      
      footerText = itemView.findViewById(R.id.footer_text_view);
      // Click handling is attached once when the holder is created, not on every bind.
      SettingsPresenter.this.bindClickListener(this, itemView, FooterViewHolderClick.INSTANCE);
    }
    
    @Override public void bind(ItemAdapter.Item item2) {
      FooterItem item = (FooterItem) item2;
      
      footerText.setText(item.text);
    }
  }
  
  /**
   * Footer text at group 4, ordered by index among the reviews and the overall rating that share
   * that group.
   */
  public static final class FooterItem extends PurchaseTileItem {
    
    public final CharSequence text;
    public final Function1<View, Unit> onClick;
    
    public FooterItem(int index, SpannableStringBuilder text, Function1<View, Unit> onClick) {
      super(/*sortGroup=*/ 4, index);
      
      this.text = text;
      this.onClick = onClick;
    }
    
    @Override public int getLayoutRes() {
      return R.layout.purchase_tile_footer;
    }
    
    /**
     * Identity is the footer text; the click callback is not compared.
     */
    @Override public boolean isItemSame(Object item2) {
      PurchaseTileItem item = (PurchaseTileItem) item2;
      return item instanceof FooterItem && Intrinsics.areEqual(
          ((FooterItem) item).text, text);
    }
  }
  
  public final class ButtonViewHolder
      extends ItemAdapter<PurchaseTileItem>.ItemViewHolder<ButtonItem> {
    
    public final TextView textView;
    
    public ButtonViewHolder(View container) {
      super(container);
      
      textView = container.findViewById(R.id.header_text_view);
      // As in the footer, the click handler is bound once per holder at creation.
      SettingsPresenter.this.bindClickListener(this, container, ButtonViewHolderClick.INSTANCE);
      
      // OR-ing the flag keeps the paint flags already set and adds the underline. It is done once
      // here because the same TextView is reused for every item this holder binds.
      textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
    
    @Override public void bind(ItemAdapter.Item item2) {
      ButtonItem item = (ButtonItem) item2;
      
      CharSequence text = item.text;
      textView.setText(text);
    }
  }
  
  /**
   * Button tile at group 6, the highest group used in this file, so buttons sort after every other
   * tile kind whose group is fixed.
   */
  public static final class ButtonItem extends PurchaseTileItem {
    
    public final CharSequence text;
    public final Function1<View, Unit> onClick;
    
    public ButtonItem(int sortIndex, String text, Function1<View, Unit> onClick) {
      super(/*sortGroup=*/ 6, sortIndex);
      
      this.text = text;
      this.onClick = onClick;
    }
    
    @Override public int getLayoutRes() {
      return R.layout.purchase_tile_button;
    }
    
    @Override public boolean isItemSame(Object item2) {
      PurchaseTileItem item = (PurchaseTileItem) item2;
      return item instanceof BulletPointItem && Intrinsics.areEqual(
          ((BulletPointItem) item).text, text);
    }
  }
  
  /**
   * Holder for an expandable question with an optional answer and an optional link row.
   */
  public final class FaqViewHolder
      extends ItemAdapter<PurchaseTileItem>.ItemViewHolder<FaqItem> {
    
    public final ConstraintLayout header;
    public final ImageView expandIndicator;
    public final TextView questionView;
    public final ConstraintLayout bodyContainer;
    public final TextView answerView;
    public final ConstraintLayout linkContainer;
    public final TextView linkLabelView;
    
    public FaqViewHolder(View container) {
      super(container);
      
      header = (ConstraintLayout) container.findViewById(R.id.header_container);
      expandIndicator = (ImageView) container.findViewById(R.id.expand_indicator);
      questionView = (TextView) container.findViewById(R.id.question);
      bodyContainer = (ConstraintLayout) container.findViewById(R.id.body);
      answerView = (TextView) container.findViewById(R.id.answer_text);
      linkContainer = (ConstraintLayout) container.findViewById(R.id.link_container);
      linkLabelView = (TextView) container.findViewById(R.id.link_label_text);
    }
    
    @Override public void bind(ItemAdapter.Item item2) {
      FaqItem item = (FaqItem) item2;
      
      String itemCaption = item.question;
      questionView.setText(itemCaption);
      // A new listener is built on every bind so it refers to the item currently bound, not to one
      // bound earlier.
      ExpandClickListener clickListener = new ExpandClickListener(SettingsPresenter.this,
          item, this);
      header.setOnClickListener(clickListener);
      boolean expanded = item.expanded;
      // The indicator is rotated 180 degrees when expanded and 0 when collapsed, and the body is
      // shown only when expanded.
      float rotation = expanded ? 180.0F : 0.0F;
      expandIndicator.setRotation(rotation);
      boolean visible = expanded;
      bodyContainer.setVisibility(
          visible ? View.VISIBLE : View.GONE);
      String answer = item.answer;
      // The answer view is hidden for a null or empty answer, even inside an expanded body.
      visible = answer != null && answer.length() != 0;
      answerView.setVisibility(visible ? View.VISIBLE : View.GONE);
      if (visible) answerView.setText(answer);
      String linkLabel = item.linkLabel;
      String linkUrl = item.linkUrl;
      // The link row is shown only when both linkLabel and linkUrl are non-null.
      visible = linkLabel != null && linkUrl != null;
      linkLabelView.setVisibility(visible ? View.VISIBLE : View.GONE);
      if (visible) linkLabelView.setText(linkUrl);
      if (visible) {
        // When there is no link, the listener is cleared so a reused holder does not keep the
        // click handler of a previous item.
        linkContainer.setOnClickListener(new LinkClickListener(SettingsPresenter.this, item));
      } else linkContainer.setOnClickListener(null);
    }
  }
  
  /**
   * FAQ entry at group 5; its expanded state is fixed per object.
   */
  public static final class FaqItem extends PurchaseTileItem {
    
    public final String question;
    public final String answer;
    public final String linkLabel;
    public final String linkUrl;
    public final boolean expanded;
    public final int layoutRes;
    
    // The bits of defaultsMask select the default values of answer, linkLabel and linkUrl.
    public FaqItem(int sortIndex, String question, String answer, String linkLabel, String linkUrl,
        int defaultsMask) {
      // Bit 4 nulls the answer, bit 8 nulls linkLabel, and bit 0x10 replaces linkUrl with the
      // fixed text. For example, mask 0x1C gives a null answer and label, so the holder hides both
      // the answer and the link row. Entries built this way always start collapsed.
      this(sortIndex, question, (defaultsMask & 4) != 0 ? null : answer,
          (defaultsMask & 8) != 0 ? null : linkLabel,
          (defaultsMask & 0x10) != 0 ? "Learn more" : linkUrl, /*expanded=*/ false);
    }
    
    public FaqItem(int sortIndex, String question, String answer, String linkLabel,
        String linkUrl, boolean expanded) {
      super(/*sortGroup=*/ 5, sortIndex);
      
      this.question = question;
      this.answer = answer;
      this.linkLabel = linkLabel;
      this.linkUrl = linkUrl;
      this.expanded = expanded;
      layoutRes = R.layout.purchase_tile_faq_item;
    }
    
    @Override public int getLayoutRes() {
      return layoutRes;
    }
    
    /**
     * Identity is the question text, so toggling expansion keeps the same item.
     */
    @Override public boolean isItemSame(Object item2) {
      PurchaseTileItem item = (PurchaseTileItem) item2;
      return item instanceof FaqItem && Intrinsics.areEqual(
          ((FaqItem) item).question, question);
    }
    
    /**
     * Content counts as the same only when the expanded flag matches; the other fields are not
     * compared here.
     */
    @Override public final boolean isContentSame(PurchaseTileItem other) {
      return other instanceof FaqItem && ((FaqItem) other).expanded == expanded;
    }
  }
  
  /**
   * Review at group 4 with a collapse state, also the base for rated reviews.
   */
  public static class ReviewItem extends PurchaseTileItem {
    
    public final String authorName;
    public final String reviewText;
    public final Drawable authorIcon;
    public final boolean expanded;
    public final int layoutRes;
    
    public ReviewItem(int sortIndex, String authorName, String reviewText, Drawable authorIcon,
        boolean expanded) {
      super(/*sortGroup=*/ 4, sortIndex);
      
      this.authorName = authorName;
      this.reviewText = reviewText;
      this.authorIcon = authorIcon;
      this.expanded = expanded;
      this.layoutRes = R.layout.purchase_tile_review;
    }
    
    /**
     * Identity is the review text and is final, so a rated review and a plain review with equal
     * text count as the same item.
     */
    @Override public final boolean isItemSame(Object item2) {
      PurchaseTileItem item = (PurchaseTileItem) item2;
      return item instanceof ReviewItem && Intrinsics.areEqual(
          ((ReviewItem) item).reviewText, reviewText);
    }
    
    @Override public int getLayoutRes() {
      return layoutRes;
    }
    
    /**
     * Returns a copy with only the expanded flag changed, since items are immutable.
     */
    public ReviewItem withExpanded(boolean expanded) {
      return new ReviewItem(sortIndex, authorName, reviewText, authorIcon, expanded);
    }
    
    /**
     * Only the expanded flag is compared, so a toggle is seen as a content change for the same
     * item.
     */
    @Override public final boolean isContentSame(PurchaseTileItem other) {
      return other instanceof ReviewItem && ((ReviewItem) other).expanded == expanded;
    }
  }
  
  public final class ReviewViewHolder
      extends ItemAdapter<PurchaseTileItem>.ItemViewHolder<ReviewItem> {
    
    public final ImageView authorIconView;
    public final TextView authorNameView;
    public final TextView reviewTextView;
    
    public ReviewViewHolder(View container) {
      super(container);
      
      authorIconView = (ImageView) container.findViewById(R.id.review_author_icon);
      authorNameView = (TextView) container.findViewById(R.id.review_author_name);
      reviewTextView = (TextView) container.findViewById(R.id.review_text);
    }
    
    /**
     * The line limit and ellipsize are both set on every bind, in both branches, because a reused
     * holder may still carry the other state from a previous item.
     */
    @Override public void bind(ItemAdapter.Item item2) {
      ReviewItem item = (ReviewItem) item2;
      
      Drawable authorIcon = item.authorIcon;
      authorIconView.setImageDrawable(authorIcon);
      String authorName = item.authorName;
      authorNameView.setText(authorName);
      String reviewText = item.reviewText;
      reviewTextView.setText(reviewText);
      if (item.expanded) {
        reviewTextView.setMaxLines(Integer.MAX_VALUE);
        reviewTextView.setEllipsize(null);
      } else {
        // Collapsed reviews show at most 3 lines and end in an ellipsis.
        reviewTextView.setMaxLines(3);
        reviewTextView.setEllipsize(TextUtils.TruncateAt.END);
      }
      // A fresh listener captures the item being bound.
      ReviewClickListener clickListener = new ReviewClickListener(SettingsPresenter.this, item);
      itemView.setOnClickListener(clickListener);
    }
  }
  
  /**
   * Review that also shows a rating as five star images.
   */
  public static final class ReviewRatedItem extends ReviewItem {
    
    public static final Companion Companion = new Companion();
    
    public final int rating;
    public final Drawable filledStar;
    public final Drawable emptyStar;
    /**
     * A second layout field is used because the parent's final layoutRes is already set to the
     * plain review layout.
     */
    public final int layoutRes2;
    
    public ReviewRatedItem(int sortIndex, String authorName, String reviewText, Drawable authorIcon,
        boolean expanded, int rating, Drawable filledStar, Drawable emptyStar) {
      super(sortIndex, authorName, reviewText, authorIcon, expanded);
      
      this.rating = rating;
      this.filledStar = filledStar;
      this.emptyStar = emptyStar;
      layoutRes2 = R.layout.purchase_tile_review_rated;
    }
    
    @Override public final int getLayoutRes() {
      return layoutRes2;
    }
    
    /**
     * Overridden so toggling keeps the subclass, with its rating and star drawables; the inherited
     * version would return a plain ReviewItem with the plain review layout.
     */
    @Override public final ReviewItem withExpanded(boolean expanded) {
      return new ReviewRatedItem(sortIndex, authorName, reviewText, authorIcon, expanded, rating,
          filledStar, emptyStar);
    }
    
    public static final class Companion {}
  }
  
  public final class ReviewRatedViewHolder
      extends ItemAdapter<PurchaseTileItem>.ItemViewHolder<ReviewRatedItem> {
    
    public final ImageView authorIconView;
    public final TextView authorNameView;
    public final TextView reviewTextView;
    
    public ReviewRatedViewHolder(View container) {
      super(container);
      
      authorIconView = container.findViewById(R.id.review_author_icon);
      authorNameView = container.findViewById(R.id.review_author_name);
      reviewTextView = container.findViewById(R.id.review_text);
    }
    
    /**
     * The author line is the name, a newline, then five star spans.
     */
    @Override public void bind(ItemAdapter.Item item2) {
      ReviewRatedItem item = (ReviewRatedItem) item2;
      
      Drawable authorIcon = item.authorIcon;
      authorIconView.setImageDrawable(authorIcon);
      SpannableStringBuilder authorText = new SpannableStringBuilder();
      authorText.append(item.authorName).append('\n');
      // Each star is drawn as an image span over a single space.
      for (int i = 0; i < 5; ++i) {
        // Star i is filled when i is below the rating. For example, rating 3 fills stars 0, 1 and
        // 2 and leaves 3 and 4 empty; a rating of 5 or more fills all five, and 0 or less leaves
        // all five empty.
        authorText.append(" ", new ScaledImageSpan(i < item.rating ? item.filledStar : item.emptyStar,
            1.8F, false), 0);
      }
      authorNameView.setText(authorText);
      String reviewText = item.reviewText;
      reviewTextView.setText(reviewText);
      if (item.expanded) {
        reviewTextView.setMaxLines(Integer.MAX_VALUE);
        reviewTextView.setEllipsize(null);
      } else {
        reviewTextView.setMaxLines(3);
        reviewTextView.setEllipsize(TextUtils.TruncateAt.END);
      }
      SettingsToggleListener clickListener = new SettingsToggleListener(SettingsPresenter.this,
          item);
      itemView.setOnClickListener(clickListener);
    }
  }
  
  /**
   * Summary tile at group 4, index 0, with display text, a colour for that text and a star
   * drawable.
   */
  public static final class OverallRatingItem extends PurchaseTileItem {
    
    public final String text;
    public final int color;
    public final Drawable starDrawable;
    
    public OverallRatingItem(String text, int color, Drawable starDrawable) {
      super(/*sortGroup=*/ 4, /*index=*/ 0);
      
      this.text = text;
      this.color = color;
      this.starDrawable = starDrawable;
    }
    
    @Override public int getLayoutRes() {
      return R.layout.purchase_tile_overall_rating;
    }
    
    /**
     * Identity is the rating text.
     */
    @Override public boolean isItemSame(Object item2) {
      PurchaseTileItem item = (PurchaseTileItem) item2;
      return item instanceof OverallRatingItem && Intrinsics.areEqual(
          ((OverallRatingItem) item).text, text);
    }
  }
  
  public final class OverallRatingViewHolder
      extends ItemAdapter<PurchaseTileItem>.ItemViewHolder<OverallRatingItem> {
    
    public final TextView ratingTextView;
    
    public OverallRatingViewHolder(View container) {
      super(container);
      
      ratingTextView = container.findViewById(R.id.overall_rating_text);
    }
    
    @Override public void bind(ItemAdapter.Item item2) {
      OverallRatingItem item = (OverallRatingItem) item2;
      
      // The result is five star spans, a newline, the item text plus a newline styled and
      // coloured, then the unstyled description string.
      SpannableStringBuilder ratingText = new SpannableStringBuilder();
      for (int i = 0; i < 5; ++i) {
        ratingText.append(" ", new ScaledImageSpan(item.starDrawable, 1.8F, false), 0);
      }
      ratingText.append('\n');
      // Five spaces and a newline make start 6. With an item text of length 3, end is 6 + 3 + 1 =
      // 10, so both spans cover the text and its trailing newline.
      int start = ratingText.length();
      ratingText.append(item.text).append('\n');
      int end = ratingText.length();
      // The appearance span comes first and the colour span second over the same range, so the
      // item's colour is applied on top of the style.
      ratingText.setSpan(new TextAppearanceSpan(context, R.style.Text_Attention),
          start, end, 0);
      ratingText.setSpan(new ForegroundColorSpan(item.color), start, end, 0);
      ratingText.append(context.getString(R.string.overall_rating_description));
      ratingTextView.setText(ratingText);
    }
  }
  
  /**
   * Value type of four resource ids describing one quote; equality and hashing use all four ids.
   */
  public static final class SingleQuotation {
    
    public final int authorNameRes;
    public final int authorJobRes;
    public final int quoteRes;
    public final int authorIconRes;
    
    public SingleQuotation(int authorNameRes, int authorJobRes, int quoteRes, int authorIconRes) {
      this.authorNameRes = authorNameRes;
      this.authorJobRes = authorJobRes;
      this.quoteRes = quoteRes;
      this.authorIconRes = authorIconRes;
    }
    
    /**
     * Every one of the four ids must match; any difference returns false.
     */
    @Override public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof SingleQuotation)) return false;
      SingleQuotation other2 = (SingleQuotation) other;
      int nameRes = authorNameRes;
      int otherNameRes = other2.authorNameRes;
      if (nameRes != otherNameRes) return false;
      if (authorJobRes != ((SingleQuotation) other).authorJobRes) return false;
      if (quoteRes != ((SingleQuotation) other).quoteRes) return false;
      return authorIconRes == ((SingleQuotation) other).authorIconRes;
    }
    
    /**
     * Standard 31-based combination. For example, ids (1, 2, 3, 4) give ((1 * 31 + 2) * 31 + 3) *
     * 31 + 4 = 31810; larger ids wrap around in int arithmetic without error.
     */
    @Override public final int hashCode() {
      int result = authorNameRes;
      result = 31 * result + authorJobRes;
      result = 31 * result + quoteRes;
      result = 31 * result + authorIconRes;
      return result;
    }
    
    @Override public final String toString() {
      return "SingleQuotation(" +                ("authorNameRes=" + authorNameRes + ", ") + ("authorJobRes=" + authorJobRes + ", ") + ("quoteRes=" + quoteRes + ", ") + ("authorIconRes=" + authorIconRes)                + ")";
    }
  }

  public static final class Companion {}
}
