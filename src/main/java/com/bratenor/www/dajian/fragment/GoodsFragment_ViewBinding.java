/*
 * Fills the view fields of a GoodsFragment with views looked up by id under a source view, and
 * releases them again. The constructor looks up each id and stores the result in the matching
 * field, and unbind sets those same fields to null. One binding is made once in the constructor
 * and can be unbound at most once. The lookups fall in groups by id: one plain list with its
 * progress bar and text, then blocks of ids containing baseinfofg, transport and cards.
 */
package com.bratenor.www.dajian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;

public class GoodsFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; set to null by unbind, which is how a second unbind is caught.
   */
  private GoodsFragment target;

  /**
   * Runs on the main thread because it reads views; source must be the layout holding every id
   * below, or construction stops with an exception.
   */
  @UiThread
  public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view found is not the given class. A field added here needs its id in the layout and a
    // matching type. If one lookup throws, the fields set before it stay set on the target.
    target.rv = Utils.findRequiredViewAsType(source, R.id.baseinfofragment_rv, "field 'rv'", RecyclerView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.fg_baseinfo_pb, "field 'pb'", ProgressBar.class);
    target.baseinfoTv = Utils.findRequiredViewAsType(source, R.id.baseinfo_tv, "field 'baseinfoTv'", TextView.class);
    target.fgBaseinfoTv = Utils.findRequiredViewAsType(source, R.id.fg_baseinfo_tv, "field 'fgBaseinfoTv'", RelativeLayout.class);
    // This run of ids ends in baseinfofg or convoy; two more from the same block are looked up at
    // 909 and 910.
    target.cardviewBaseinfofgconvoy = Utils.findRequiredViewAsType(source, R.id.cardview_baseinfofgconvoy, "field 'cardviewBaseinfofgconvoy'", CardView.class);
    target.baseinfoTvConvoy = Utils.findRequiredViewAsType(source, R.id.baseinfo_tv_convoy, "field 'baseinfoTvConvoy'", TextView.class);
    target.fgApplyConvoyBaseinfofg = Utils.findRequiredViewAsType(source, R.id.fg_apply_convoy_baseinfofg, "field 'fgApplyConvoyBaseinfofg'", ProgressBar.class);
    target.fgBaseinfoTvConvoy = Utils.findRequiredViewAsType(source, R.id.fg_baseinfo_tv_convoy, "field 'fgBaseinfoTvConvoy'", RelativeLayout.class);
    target.messageConvoyRvBaseinfofg = Utils.findRequiredViewAsType(source, R.id.message_convoy_rv_baseinfofg, "field 'messageConvoyRvBaseinfofg'", RecyclerView.class);
    target.fragmentMessageConvoyBaseinfofg = Utils.findRequiredViewAsType(source, R.id.fragment_message_convoy_baseinfofg, "field 'fragmentMessageConvoyBaseinfofg'", TextView.class);
    // findRequiredView returns a plain View with no type check, so these fields accept any view
    // class; only a missing id throws.
    target.convoyView11Baseinfofg = Utils.findRequiredView(source, R.id.convoy_view1_1_baseinfofg, "field 'convoyView11Baseinfofg'");
    target.convoyView21Baseinfofg = Utils.findRequiredView(source, R.id.convoy_view2_1_baseinfofg, "field 'convoyView21Baseinfofg'");
    // Ids with transport in their name, mixed with the two baseinfofg lookups just below.
    target.cardviewTransport = Utils.findRequiredViewAsType(source, R.id.cardview_transport, "field 'cardviewTransport'", CardView.class);
    target.fgTransportTvConvoy = Utils.findRequiredViewAsType(source, R.id.fg_transport_tv_convoy, "field 'fgTransportTvConvoy'", RelativeLayout.class);
    target.transportTvConvoy = Utils.findRequiredViewAsType(source, R.id.transport_tv_convoy, "field 'transportTvConvoy'", TextView.class);
    target.fgApplyConvoyTransport = Utils.findRequiredViewAsType(source, R.id.fg_apply_convoy_transport, "field 'fgApplyConvoyTransport'", ProgressBar.class);
    target.baseinfoFgIvConvoy = Utils.findRequiredViewAsType(source, R.id.baseinfo_fg_iv_convoy, "field 'baseinfoFgIvConvoy'", ImageView.class);
    target.convoyBaseinfofg = Utils.findRequiredViewAsType(source, R.id.convoy_baseinfofg, "field 'convoyBaseinfofg'", RelativeLayout.class);
    target.transportFgIvConvoy = Utils.findRequiredViewAsType(source, R.id.transport_fg_iv_convoy, "field 'transportFgIvConvoy'", ImageView.class);
    target.messageConvoyRvTransport = Utils.findRequiredViewAsType(source, R.id.message_convoy_rv_transport, "field 'messageConvoyRvTransport'", RecyclerView.class);
    target.fragmentMessageConvoyTransport = Utils.findRequiredViewAsType(source, R.id.fragment_message_convoy_transport, "field 'fragmentMessageConvoyTransport'", TextView.class);
    target.convoyView11Transport = Utils.findRequiredView(source, R.id.convoy_view1_1_transport, "field 'convoyView11Transport'");
    target.convoyView21Transport = Utils.findRequiredView(source, R.id.convoy_view2_1_transport, "field 'convoyView21Transport'");
    target.convoyTransport = Utils.findRequiredViewAsType(source, R.id.convoy_transport, "field 'convoyTransport'", RelativeLayout.class);
    // The last block: ids containing cards, including the two plain View spacers at 920 and 922.
    target.ivCards = Utils.findRequiredViewAsType(source, R.id.iv_cards, "field 'ivCards'", ImageView.class);
    target.tvCards = Utils.findRequiredViewAsType(source, R.id.tv_cards, "field 'tvCards'", TextView.class);
    target.rlCards = Utils.findRequiredViewAsType(source, R.id.rl_cards, "field 'rlCards'", RelativeLayout.class);
    target.view11Cards = Utils.findRequiredView(source, R.id.view1_1_cards, "field 'view11Cards'");
    target.fgTvCards = Utils.findRequiredViewAsType(source, R.id.fg_tv_cards, "field 'fgTvCards'", RelativeLayout.class);
    target.view21Cards = Utils.findRequiredView(source, R.id.view2_1_cards, "field 'view21Cards'");
    target.messageRvCards = Utils.findRequiredViewAsType(source, R.id.message_rv_cards, "field 'messageRvCards'", RecyclerView.class);
    target.fragmentMessageCards = Utils.findRequiredViewAsType(source, R.id.fragment_message_cards, "field 'fragmentMessageCards'", TextView.class);
    target.fgApplyCards = Utils.findRequiredViewAsType(source, R.id.fg_apply_cards, "field 'fgApplyCards'", ProgressBar.class);
    target.cardviewCards = Utils.findRequiredViewAsType(source, R.id.cardview_cards, "field 'cardviewCards'", CardView.class);
  }

  /**
   * Drops every view reference so the fragment keeps no old view; CallSuper means an override must
   * still call this.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsFragment target = this.target;
    // A second call throws instead of doing nothing, so a double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled; the rest of the method works through the local copy.
    this.target = null;

    // Clears exactly the fields the constructor set; a field added there must also be cleared
    // here, or the fragment keeps pointing at an old view.
    target.rv = null;
    target.pb = null;
    target.baseinfoTv = null;
    target.fgBaseinfoTv = null;
    target.cardviewBaseinfofgconvoy = null;
    target.baseinfoTvConvoy = null;
    target.fgApplyConvoyBaseinfofg = null;
    target.fgBaseinfoTvConvoy = null;
    target.messageConvoyRvBaseinfofg = null;
    target.fragmentMessageConvoyBaseinfofg = null;
    target.convoyView11Baseinfofg = null;
    target.convoyView21Baseinfofg = null;
    target.cardviewTransport = null;
    target.fgTransportTvConvoy = null;
    target.transportTvConvoy = null;
    target.fgApplyConvoyTransport = null;
    target.baseinfoFgIvConvoy = null;
    target.convoyBaseinfofg = null;
    target.transportFgIvConvoy = null;
    target.messageConvoyRvTransport = null;
    target.fragmentMessageConvoyTransport = null;
    target.convoyView11Transport = null;
    target.convoyView21Transport = null;
    target.convoyTransport = null;
    target.ivCards = null;
    target.tvCards = null;
    target.rlCards = null;
    target.view11Cards = null;
    target.fgTvCards = null;
    target.view21Cards = null;
    target.messageRvCards = null;
    target.fragmentMessageCards = null;
    target.fgApplyCards = null;
    target.cardviewCards = null;
  }
}
