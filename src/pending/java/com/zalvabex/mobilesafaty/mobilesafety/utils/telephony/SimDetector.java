/*
 * Gathers per-SIM details into SimData objects and publishes the full list through a
 * BehaviorSubject, so late subscribers get the most recent list. The list is rebuilt on
 * construction and on every SIM_STATE_CHANGED broadcast. On API M and above it reads
 * SubscriptionManager's active subscriptions. Below M it relies on MultiSimTelephonyManager, whose
 * callback publishes converted slot data. The operator code comes from the IMSI prefix when the
 * IMSI is valid, otherwise from padded MCC+MNC with carrier-name overrides. close() completes the
 * stream, unregisters the receiver and destroys the multi-SIM manager.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.telephony;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.kirianov.multisim.MultiSimTelephonyManager;
import com.kirianov.multisim.Slot;
import com.zalvabex.mobilesafaty.mobilesafety.entity.SimData;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESimState;
import com.zalvabex.mobilesafaty.mobilesafety.utils.C;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;

import io.reactivex.subjects.BehaviorSubject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SimDetector {

    private static final String TAG = SimDetector.class.getSimpleName();
    private MultiSimTelephonyManager multiSimTelephonyManager;
    private Context mContext;
    /**
     * Created without an initial value, so subscribers see nothing until the first list is
     * published.
     */
    private BehaviorSubject<List<SimData>> source = BehaviorSubject.create();
    private final BroadcastReceiver mSimChangedReceiver;

    /**
     * reinit runs before the receiver is registered. On M and above, with permission already held,
     * the first list is published from inside the constructor.
     */
    public SimDetector(Context context) {
        this.mContext = context;
        reinit();
        IntentFilter filter = new IntentFilter("android.intent.action.SIM_STATE_CHANGED");
        mSimChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reinit();
            }
        };
        mContext.registerReceiver(mSimChangedReceiver, filter);
    }

    /**
     * Must be paired with the constructor exactly once: the receiver is unregistered here, and
     * Android rejects unregistering a receiver twice.
     */
    public void close() {
        source.onComplete();
        mContext.unregisterReceiver(mSimChangedReceiver);
        if (multiSimTelephonyManager != null) {
            multiSimTelephonyManager.destroy();
            multiSimTelephonyManager = null;
        }
    }

    public BehaviorSubject<List<SimData>> getSource() {
        return source;
    }



    /**
     * Selects the builder by SDK level: M and above use initApiUpper21, older devices use
     * initApiLower21.
     */
    public void reinit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initApiUpper21(mContext);
        } else {
            initApiLower21(mContext);
        }
    }

    /**
     * Without READ_PHONE_STATE nothing is published. If the context is an Activity, the permission
     * is requested with code 1042, and a later reinit (for example on the next SIM broadcast)
     * builds the list. A null subscription list also publishes nothing, while an empty one
     * publishes an empty list.
     */
    private void initApiUpper21(Context context) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ((Activity)context).requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1042);
            }
            return;
        }
        List<SimData> simInfoList = new ArrayList<>();
        SubscriptionManager sm = SubscriptionManager.from(context);
        List<SubscriptionInfo> subsInfoList = sm.getActiveSubscriptionInfoList();
        if (subsInfoList == null) {
            return;
        }
        for (int i = 0; i < subsInfoList.size(); i++) {
            SubscriptionInfo sir = subsInfoList.get(i);
            String msisdn = sir.getNumber();
            CharSequence carrierName = sir.getCarrierName();
            // Normalises the carrier name to a String, with "" when missing, so later contains and
            // toString calls cannot hit null.
            if(TextUtils.isEmpty(carrierName)) {
                carrierName = "";
            }else {
                carrierName = carrierName.toString();
            }
            int slot = sir.getSimSlotIndex();
            String icc = sir.getIccId();
            String display = sir.getDisplayName().toString();
            String cc = sir.getCountryIso();
            int mcc = sir.getMcc();
            int mnc = sir.getMnc();
            // Pads MCC to 3 digits and MNC to 2, e.g. mcc 250, mnc 1 gives "250" + "01" = "25001";
            // a three-digit MNC stays three digits.
            String operator = String.format("%s%s", addNils(mcc, 3), addNils(mnc, 2));

            // A carrier name containing "ixrorex" in any case forces the first C.OPERATOR_CODE
            // entry. Any other non-empty name whose computed code is in C.OPERATOR_CODE becomes
            // "00000". An empty name keeps the computed code.
            if(!TextUtils.isEmpty(carrierName) &&carrierName.toString().toLowerCase().contains("ixrorex")){
                operator = C.OPERATOR_CODE[0];
            }else if(!TextUtils.isEmpty(carrierName) &&!carrierName.toString().toLowerCase().contains("ixrorex") && equalsCode(operator)){
                operator = "00000";
            }

            String imsi = getSimIMSI(context, slot);

            SimData simData = new SimData();
            simData.setSlot(slot);
            // A valid IMSI overrides all of the above: its first five digits become the operator
            // code, e.g. "250011234567890" gives "25001".
            if(isValidIMSI(imsi)){
                operator = imsi.substring(0, Math.min(imsi.length(), 5));
                simData.setImsi(imsi);
            }

            try {
                log.dt(TAG, "number: %s >>> carrierName: %s >>> display: %s >>> iicc: %s >>> slot: %d >>> operatorCode: %s >>> imsi: %s",
                        msisdn, carrierName, display, icc, slot, operator, imsi);
            }catch (Exception e){
                log.et(TAG, e);
            }

            // State comes only from the carrier name: non-empty means READY, empty means ABSENT.
            ESimState simState = !TextUtils.isEmpty(carrierName)
                    ? ESimState.SIM_STATE_READY
                    : ESimState.SIM_STATE_ABSENT;

            simData.setSimState(simState.ordinal());
            simData.setSimSerialNumber(icc);
            simData.setSimOperator(operator);
            simData.setSimOperatorName(carrierName.toString());
            simData.setSimCountryIso(cc);
            // Strips everything but digits and dots, then keeps the number only if exactly 12
            // characters remain. A number with 12 digits after dropping '+' and spaces is kept;
            // one with 11 is stored as "".
            if(!TextUtils.isEmpty(msisdn)){
                msisdn = msisdn.replaceAll("[^\\d.]", "");
                if(msisdn.length() == 12){
                    simData.setMsisdn(msisdn);
                }else {
                    simData.setMsisdn("");
                }
            }else {
                simData.setMsisdn("");
            }
            // Builds a JSON summary stored as the info string. A JSONException is logged and the
            // fields added so far are still kept.
            JSONObject object = new JSONObject();
            try {
                object.put("slot", simData.getSlot());
                object.put("imei", simData.getImei());
                object.put("imsi", simData.getImsi());
                object.put("simState", ESimState.values()[simData.getSimState()].toString());
                object.put("simSerialNumber", simData.getSimSerialNumber());
                object.put("simOperator", simData.getSimOperator());
                object.put("simOperatorName", simData.getSimOperatorName());
                object.put("simCountryIso", simData.getSimCountryIso());
            } catch (JSONException e) {
                log.et(TAG, e);
            }
            simData.setInfo(object.toString());
            simInfoList.add(simData);
        }
        // One complete list is published per reinit, replacing the previous one for subscribers.
        source.onNext(simInfoList);
    }

    /**
     * Exact string match against every entry of C.OPERATOR_CODE.
     */
    private static boolean equalsCode(String operatorCode){
        boolean isEquals = false;
        for (String code : C.OPERATOR_CODE) {
            if(code.equals(operatorCode)){
                isEquals = true;
                break;
            }
        }
        return isEquals;
    }

    /**
     * Left-pads with zeros up to size, e.g. addNils(7, 3) gives "007". Values already at or above
     * size are returned unchanged.
     */
    private static String addNils(int number, int size){
        StringBuilder sb = new StringBuilder(String.valueOf(number));
        if(sb.length() < size){
            for (int i = sb.length(); i < size; i++) {
                sb.insert(0, "0");
            }
        }
        return sb.toString();
    }

    /**
     * Calls getSubscriberId(int) through reflection with the subscription id of the given slot.
     * Any failure, including no active subscription in that slot, is logged and returns null;
     * isValidIMSI rejects null.
     */
    private String getSimIMSI(Context mContext, int slotID) {
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            Method getSubscriberId = TelephonyManager.class.getMethod("getSubscriberId", int.class);
            SubscriptionManager mSubscriptionManager = (SubscriptionManager) mContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            if (mSubscriptionManager != null) {
                SubscriptionInfo mSubscriptionInfo1 = mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slotID);
                String simCode = (String) getSubscriberId.invoke(telephonyManager, mSubscriptionInfo1.getSubscriptionId());
                return simCode;
            }
        } catch (Exception e) {
            log.et(TAG, e);
        }
        return null;
    }

    /**
     * Destroys any previous manager before creating a new one, so each reinit leaves a single live
     * instance. Data is published only when the library's callback fires, not by this method.
     */
    private void initApiLower21(Context context) {
        if (multiSimTelephonyManager != null) {
            multiSimTelephonyManager.destroy();
        }
        multiSimTelephonyManager = new MultiSimTelephonyManager(context, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Refreshes the manager's slot data before converting it, so the published list
                // reflects this callback.
                multiSimTelephonyManager.update();
                useInfoOld();
            }
        });
    }

    /**
     * Produces one SimData per slot, using the loop index as the slot number. The serial number is
     * kept only for READY slots, the operator name is lowercased, and the MSISDN is always empty
     * on this path.
     */
    private static List<SimData> convertSlotToSimData(MultiSimTelephonyManager multiSimTelephonyManager) {
        ArrayList<SimData> result = new ArrayList<>();
        for (int index = 0; index < multiSimTelephonyManager.sizeSlots(); index++) {
            Slot slot = multiSimTelephonyManager.getSlot(index);
            SimData info = new SimData();
            info.setSlot(index);
            info.setImei(slot.getImei());
            info.setImsi(slot.getImsi());


            String mcc = slot.getImsi();
            String simOperator ;
            // Prefers the first five IMSI digits; otherwise it uses the slot's own operator code,
            // or "" when that is empty.
            if(isValidIMSI(mcc)){
                simOperator = mcc.substring(0, Math.min(mcc.length(), 5));
            } else {
                if(TextUtils.isEmpty(slot.getSimOperator())){
                    simOperator = "";
                }else {
                    simOperator = slot.getSimOperator();
                }
            }



            info.setSimState(slot.getSimState());
            info.setSimSerialNumber(slot.getSimState() == ESimState.SIM_STATE_READY.ordinal() ? slot.getSimSerialNumber() : "");
            info.setSimOperator(TextUtils.isEmpty(simOperator) ? "" : simOperator);
            info.setSimOperatorName(TextUtils.isEmpty(slot.getSimOperatorName()) ? "" : slot.getSimOperatorName().toLowerCase());
            info.setSimCountryIso(slot.getSimCountryIso());
            info.setInfo(slot.toString());
            info.setMsisdn("");
            result.add(info);
        }
        return result;
    }

    /**
     * An IMSI is valid only when it has at least 10 characters and parses to a positive long.
     * "0000000000" parses to 0 and fails; non-digits or more than 19 digits make parsing throw,
     * which returns false.
     */
    private static boolean isValidIMSI(String imsi){
        if(!TextUtils.isEmpty(imsi) && imsi.length() >= 10){

            long value = 0;
            try{
                value = Long.valueOf(imsi);
            }catch (Exception e){
               log.e(TAG, e);
               return  false;
            }
            return value > 0;
        }
        return false;
    }

    /**
     * Publishes nothing once close() has cleared the manager.
     */
    private void useInfoOld() {
        if (multiSimTelephonyManager != null) {
            source.onNext(convertSlotToSimData(multiSimTelephonyManager));
        }
    }

}
