/*
 * Runs Play Billing purchases for an ad-free product and four donation tiers. startSetUp connects,
 * stores the product prices in AppSettings, and marks ad-free ownership from purchase history.
 * startPurchase shows a bottom dialog, connects, queries the matching products and launches the
 * purchase flow. The outcome arrives in onPurchasesUpdated, which acknowledges and consumes the
 * purchases, updates the prefs, shows toasts and logs an analytics event. productKey, set by
 * startPurchase, decides between ad-free and donation handling in every callback, and
 * purchasePrefs must be set before any callback writes to it.
 */
package polaris.downloader.instagram.billing;

import polaris.downloader.instagram.di.InjectorKt;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import instake.repost.instagramphotodownloader.instagramvideodownloader.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import polaris.downloader.instagram.App;
import polaris.downloader.instagram.analytics.Analytics;
import polaris.downloader.instagram.settings.AppSettings;
import polaris.downloader.instagram.util.NetworkUtils;

public class BillingManager implements PurchasesUpdatedListener {

	private Activity activity;
	private BillingClient billingClient;
	private Dialog dialog;
	private Button btnCancel;
	private RelativeLayout progressLayout;
	private TextView tvMessage;
	private RelativeLayout errorLayout;
	/**
	 * Set true after a successful connection and false when the purchase connection drops.
	 */
	private boolean setUpDone = false;

	public AppSettings purchasePrefs;
	/**
	 * Starts as "", so callbacks take the donation branch until startPurchase stores "adfree".
	 */
	private String productKey = "";
	/**
	 * Used in the donation thank-you toast. It keeps its previous value when startPurchase gets an
	 * empty title.
	 */
	private String productTitle = "";
	private AcknowledgePurchaseResponseListener acknowledgeListener;

	/**
	 * Any injection failure is ignored, which leaves purchasePrefs null until PrefsBinder sets it.
	 * This object is registered as the purchase listener, so every purchase outcome arrives in
	 * onPurchasesUpdated.
	 */
	public BillingManager(Activity activity) {
		try {
			InjectorKt.getInjector(App.getInstance()).inject(this);
		} catch (Exception e) {
		}
		this.activity = activity;
		billingClient = BillingClient.newBuilder(activity)
				.enablePendingPurchases()
				.setListener(this)
				.build();
		acknowledgeListener = billingResult -> logAcknowledge(billingResult);
	}

	/**
	 * Each call builds a new dialog and rebinds the view fields to its layout. The window is
	 * bottom-aligned, full width (-1 is MATCH_PARENT) and as tall as its content (-2 is
	 * WRAP_CONTENT).
	 */
	private void showDialog(Activity activity, int layoutRes) {
		dialog = new Dialog(activity, R.style.ec);
		View contentView = LayoutInflater.from(activity).inflate(layoutRes, null);
		dialog.setContentView(contentView);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.ea);
		window.setLayout(-1,
				-2);

		btnCancel = (Button) contentView.findViewById(R.id.dn);
		progressLayout = (RelativeLayout) contentView.findViewById(R.id.k9);
		tvMessage = (TextView) contentView.findViewById(R.id.dd);
		errorLayout = (RelativeLayout) contentView.findViewById(com.google.android.material.R.id.content);
		btnCancel.setOnClickListener(v -> dismissDialog(v));
		dialog.show();
	}

	/**
	 * The final purchase result is delivered later to onPurchasesUpdated. Only ITEM_ALREADY_OWNED
	 * is handled here, by marking the item as purchased and showing a toast.
	 */
	private void launchBillingFlow(Activity activity, SkuDetails skuDetails) {
		BillingFlowParams flowParams = BillingFlowParams.newBuilder()
				.setSkuDetails(skuDetails)
				.build();
		BillingResult billingResult = billingClient.launchBillingFlow(activity, flowParams);
		Log.d("BillingManager", "billingResult:  " + billingResult.getResponseCode());
		// The item is already owned
		if (billingResult != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
			purchasePrefs.setAlreadyPurchase(true);
			Toast.makeText(App.getInstance(), R.string.is, Toast.LENGTH_SHORT)
					.show();
		}

	}

	private void dismissDialog(View view) {
		dialog.dismiss();
	}


	/**
	 * Only logs the acknowledgement response code and changes no state.
	 */
	private static void logAcknowledge(BillingResult billingResult) {
		if (billingResult == null) {
			return;
		}
		Log.e("BillingManager", "acknowedgePurchase:  " + billingResult.getResponseCode());
	}
	/**
	 * Acknowledges a purchase that is PURCHASED and not yet acknowledged. It then consumes every
	 * purchase passed in, whatever its state, so the same product can be bought again.
	 */
	private void handlePurchase(final Purchase purchase) {
		if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

			if (!purchase.isAcknowledged()) {
				AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams
						.newBuilder()
						.setPurchaseToken(purchase.getPurchaseToken())
						.build();
				billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener);
			}
		}
		ConsumeParams consumeParams = ConsumeParams.newBuilder()
				.setPurchaseToken(purchase.getPurchaseToken())
				.setDeveloperPayload(purchase.getDeveloperPayload())
				.build();


		billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
			@Override
			public void onConsumeResponse(BillingResult billingResult, String s) {
				// A code of 0 is OK, and only that case is logged.
				if (billingResult.getResponseCode() == 0) {
					Log.e("BillingManager", "onConsumeResponse:  " + billingResult.getResponseCode());
				}
			}
		});
	}

	/**
	 * On success, closes the dialog and launches the flow for one product. When key is "adfree",
	 * that product is "adfree"; otherwise it is the product whose SKU equals donatekey. A failed
	 * query or a null list shows the error state in the dialog instead.
	 */
	private void onSkuDetailsResponse(String key,String donatekey, BillingResult billingResult, List skuDetailsList) {
		if (billingResult.getResponseCode() == 0 && skuDetailsList != null) {
			if (dialog != null && activity!= null &&!activity.isFinishing()) {
				dialog.dismiss();
			}

			for (Object obj : skuDetailsList) {
				SkuDetails skuDetails = (SkuDetails) obj;
				String sku = skuDetails.getSku();
				if (TextUtils.equals("adfree", key)) {
					if ("adfree".equals(sku)) {
						launchBillingFlow(activity, skuDetails);
					}
				} else {
					if (donatekey.equals(sku)) {
						launchBillingFlow(activity, skuDetails);
					}
				}
			}
		} else {
			showError();
		}

	}

	/**
	 * The views are only bound after showDialog has run. Before that, the null layouts throw, and
	 * the exception is caught and printed.
	 */
	private void showError() {
		try {
			errorLayout.setVisibility(View.VISIBLE);
			progressLayout.setVisibility(View.GONE);
			if (tvMessage != null) {
				tvMessage.setText(R.string.gw);
			}
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Connects without any dialog, then queries prices for all five products and the in-app
	 * purchase history. Both run only when the connection succeeds.
	 */
	public void startSetUp() {
		if (billingClient == null) {
			return;
		}
		billingClient.startConnection(new BillingClientStateListener() {

			@Override
			public void onBillingServiceDisconnected() {

			}

			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {
				Log.e("BillingManager", "billingSetUp  " + billingResult.getResponseCode());
				if (billingResult.getResponseCode() == 0) {
					List<String> skuList = new ArrayList<>();
					skuList.add("adfree");
					skuList.add("level1_donate");
					skuList.add("level2_donate");
					skuList.add("level3_donate");
					skuList.add("level4_donate");
					// This flag is shared with the price callback, so the first product in the
					// returned list sets the purchase price and each later one is appended to the
					// donation price string.
					final AtomicBoolean firstItemSet = new AtomicBoolean(false);
					SkuDetailsParams.Builder skuParams = SkuDetailsParams.newBuilder();
					skuParams.setSkusList(skuList).setType("inapp");
					billingClient.querySkuDetailsAsync(skuParams.build(), (result, list) -> querySkuDetailsResult(firstItemSet,billingResult,result,list));
					setUpDone = true;
					billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, (result, list) -> checkOwnedPurchases(result, list));
				}
			}

			// The first price is stored on its own, the others are appended separated by '|'
			private void querySkuDetailsResult(AtomicBoolean firstItemSet,  BillingResult billingResultX,BillingResult billingResult, List skuDetailsList) {
				Log.e("BillingManager", "billingSetUp  " + "billingSetUp querySkuDetail:  " + (billingResult.getResponseCode() == 0)+"\n"+(skuDetailsList != null));
				if (billingResult.getResponseCode() == 0 && skuDetailsList != null) {
					for (Object obj : skuDetailsList) {
						SkuDetails skuDetails = (SkuDetails) obj;
						if (!firstItemSet.get()) {
							firstItemSet.set(true);
							purchasePrefs.setPurchasePrice(skuDetails.getPrice());
						} else {
							// Each price is appended with a trailing "|" onto whatever is already
							// stored. For example, a stored string S with prices P2 and P3 becomes
							// S + P2 + "|" + P3 + "|". A second setup run therefore extends the
							// string rather than replacing it.
							purchasePrefs.setDonatePriceString(purchasePrefs.getDonatePriceString() + skuDetails.getPrice() + "|");
						}
						// billingResultX is the connection result, passed through only for this
						// log line.
						Log.e("BillingManager", "billingSetUp  " + billingResultX.getResponseCode());
						Log.e("donate----", "price--  " + purchasePrefs.getDonatePriceString());
					}
				}
			}

			// Marks ad-free as purchased when the history holds an "adfree" record. This only
			// happens while productKey equals "adfree".
			private void checkOwnedPurchases(BillingResult billingResult, List purchasesList) {
				if (billingResult.getResponseCode() == 0 && purchasesList != null) {
					for (Object obj : purchasesList) {
						PurchaseHistoryRecord purchase = (PurchaseHistoryRecord) obj;
						if (TextUtils.equals("adfree", productKey)) {
							String sku = purchase.getSku();
							if (sku.equals("adfree")) {
								Log.e("BillingManager", "ADFREE has buied ");
								purchasePrefs.setAlreadyPurchase(true);
							}
						}
					}
				}
			}
		});
	}



	/**
	 * For an OK result, each purchase is acknowledged and consumed. An "adfree" purchase in
	 * PURCHASED state sets the ad-free flag when productKey is "adfree". In donation mode, one
	 * thank-you toast is shown per purchase. Any other failure except a user cancel shows a
	 * failure toast in donation mode only.
	 */
	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
		if (billingResult.getResponseCode() == 0 && purchases != null) {
			Log.d("BillingManager", "onPurchasesUpdated:  " + billingResult.getResponseCode());
			for (Purchase purchase : purchases) {
				if (TextUtils.equals("adfree", productKey)
						&& purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
						&& "adfree".equals(purchase.getSku())) {
					purchasePrefs.setAlreadyPurchase(true);
				}
				handlePurchase(purchase);
				if (!TextUtils.equals("adfree", productKey)) {
					String text = String.format(activity.getString(R.string.ii), productTitle);
					Toast.makeText(activity, text, Toast.LENGTH_LONG)
							.show();
				}
			}
		}else if(billingResult.getResponseCode() != BillingClient.BillingResponseCode.USER_CANCELED){
			if (!TextUtils.equals("adfree", productKey)) {
				Toast.makeText(activity, R.string.ih, Toast.LENGTH_LONG).show();
			}
		}
		// Response codes not listed below leave the status as "". The event name follows
		// productKey.
		Bundle bundle = new Bundle();
		String status = "";
		switch (billingResult.getResponseCode()) {
		case BillingClient.BillingResponseCode.OK:
			status = "success";
			break;
		case BillingClient.BillingResponseCode.USER_CANCELED:
			status = "user cancel";
			break;
		case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
			status = "service unavailable";
			break;
		case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
			status = "billing api not support";
			break;
		case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
			status = "product not available";
			break;
		default:
			break;
		}
		bundle.putString("result", status);
		if (TextUtils.equals("adfree", productKey)) {
			Analytics.getInstance().logEvent("adfree_result", bundle);
		}else{
			Analytics.getInstance().logEvent("donate_result", bundle);
		}
	}

	/**
	 * The dialog is shown before the network check. When offline, the method returns with the
	 * dialog open and never connects. If the activity is null or finishing, no dialog is shown and
	 * productKey is not updated, but the connection is still started. On a successful setup,
	 * callback runs before the product query.
	 */
	public void startPurchase(final Runnable callback,final String key,final String donatekey, String title) {
		if (activity != null && !activity.isFinishing()) {
			showDialog(activity, R.layout.ao);
			if (!NetworkUtils.INSTANCE.isOnline()) {
				return;
			}
			productKey = key;
			if (!TextUtils.isEmpty(title)) {
				productTitle = title;
			}
			if (errorLayout != null && progressLayout != null) {
				errorLayout.setVisibility(View.GONE);
				progressLayout.setVisibility(View.VISIBLE);
			}
		}

		billingClient.startConnection(new BillingClientStateListener() {

			@Override
			public void onBillingServiceDisconnected() {
				setUpDone = false;
				showError();
			}

			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {
				Log.e("BillingManager", "billingSetUp  " + billingResult.getResponseCode());
				if (billingResult.getResponseCode() == 0) {
					setUpDone = true;
					if(callback != null){
						callback.run();
					}
					querySkuDetails(key,donatekey);
				} else {
					showError();
				}
			}
		});
	}

	/**
	 * Requests only the products this purchase can use: "adfree" alone, or the four donation
	 * tiers. onSkuDetailsResponse then picks one of them by key and donatekey.
	 */
	protected void querySkuDetails(final String key,final String donatekey) {
		List<String> skuList = new ArrayList<>();
		if (TextUtils.equals("adfree", key)) {
			skuList.add("adfree");
		} else {
			skuList.add("level1_donate");
			skuList.add("level2_donate");
			skuList.add("level3_donate");
			skuList.add("level4_donate");
		}
		SkuDetailsParams.Builder skuParams = SkuDetailsParams.newBuilder();
		skuParams.setSkusList(skuList).setType("inapp");
		Log.d("BillingManager", "querySkuDetailsAsync ");

		BillingManager self = BillingManager.this;
		billingClient.querySkuDetailsAsync(skuParams.build(), (result, list) -> self.onSkuDetailsResponse(key,donatekey,result, list));
	}
}
