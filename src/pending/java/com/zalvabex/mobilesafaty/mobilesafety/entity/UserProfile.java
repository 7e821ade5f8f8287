/*
 * Holds the editable user profile as a data-binding observable, so bound views read its bindable
 * getters and re-read them when a setter calls notifyPropertyChanged. Derived getters compute a
 * validation error for each field through Validator, and getValid combines them; checkValid
 * re-fires change events so views re-evaluate those errors. Changing the secret question can swap
 * the answer text, keeping earlier answers per answer type in savedAnswer. updateAll overwrites
 * every profile field from another instance, and getProfileHash fingerprints the name, surname,
 * additional phone and email.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EAdditionalDataType;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EDeviceStatus;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EStatus;
import com.zalvabex.mobilesafaty.mobilesafety.repository.MainRepository;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.selectanswer.ESelectAnswerView;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.Validator;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

// Property ids passed to notifyPropertyChanged are generated data binding (BR) field ids.
public class UserProfile extends BaseObservable {
    /**
     * Remembers the answer last held under each answer view type, so that returning to a question
     * of that type restores it. Being transient keeps the map out of Java serialization and out of
     * Gson's default field handling.
     */
    @Expose
    private transient Map<ESelectAnswerView, String> savedAnswer = new HashMap<>();

    private long subscriptionId;
    private long secretQuestionId;

    private String secretAnswer;
    private boolean isExists;
    private ProfileImage profileImage;
    private EStatus status;

    private String name;
    private String surname;
    private String esticker;
    private String email;
    private String msisdn;
    private String additionalPhone;
    private String lastActivationDate;
    private String uuid;
    private String licenseExpiredAt;
    private String licenseExpiredAtFormatted;

    private EAdditionalDataType additionalDataType;
    private EDeviceStatus deviceStatus;

    private int trialPeriod;
    private int trialPeriodRemains;

    private boolean isAllowFreemium;

    @Bindable
    public boolean isExists() {
        return isExists;
    }

    /**
     * Does not notify, although several error getters read isExists. Those errors refresh only
     * when some other notification, such as checkValid or updateAll's notifyChange, makes views
     * re-read them.
     */
    public void setExists(boolean exists) {
        isExists = exists;
    }

    @Bindable
    public EDeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(EDeviceStatus deviceStatus) {
        this.deviceStatus = deviceStatus;
        notifyPropertyChanged(39);
    }

    @Bindable
    public long getSubscriptionId() {
        return subscriptionId;
    }

    /**
     * Notifies several property ids rather than one, so values derived from subscriptionId can
     * refresh along with it.
     */
    public void setSubscriptionId(long subscriptionId) {
        this.subscriptionId = subscriptionId;
        notifyPropertyChanged(29);
        notifyPropertyChanged(77);
        notifyPropertyChanged(19);
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Bindable
    public String getLastActivationDate() {
        return lastActivationDate;
    }

    public void setLastActivationDate(String lastActivationDate) {
        this.lastActivationDate = lastActivationDate;
    }

    @Bindable
    public boolean isAllowFreemium() {
        return isAllowFreemium;
    }

    public void setAllowFreemium(boolean allowFreemium) {
        isAllowFreemium = allowFreemium;
    }

    @Bindable
    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
        notifyPropertyChanged(46);
    }

    @Bindable
    public int getTrialPeriod() {
        return trialPeriod;
    }

    public void setTrialPeriod(int trialPeriod) {
        this.trialPeriod = trialPeriod;
        notifyPropertyChanged(42);
    }

    @Bindable
    public int getTrialPeriodRemains() {
        return trialPeriodRemains;
    }

    public void setTrialPeriodRemains(int trialPeriodRemains) {
        this.trialPeriodRemains = trialPeriodRemains;
        notifyPropertyChanged(30);
    }

    @Bindable
    public String getEsticker() {
        return esticker;
    }

    public void setEsticker(String esticker) {
        this.esticker = esticker;
    }

    @Bindable
    public String getAdditionalPhone() {
        return additionalPhone;
    }

    public void setAdditionalPhone(String additionalPhone) {
        this.additionalPhone = additionalPhone;
        notifyPropertyChanged(67);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(74);
    }

    @Bindable
    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
        notifyPropertyChanged(43);
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(48);
    }

    @Bindable
    public long getSecretQuestionId() {
        return secretQuestionId;
    }

    public void setSecretQuestionId(long secretQuestionId) {
        // Both answer types are looked up before the field is overwritten: the first from the old
        // question id, the second from the new one.
        ESelectAnswerView answerType = ESelectAnswerView.getByQuestionId(this.secretQuestionId);
        ESelectAnswerView answerType2 = ESelectAnswerView.getByQuestionId(secretQuestionId);
        this.secretQuestionId = secretQuestionId;
        notifyPropertyChanged(89);

        // The answer is swapped only when the answer type changes; questions that share a type
        // keep the current answer text. Example: moving from a type-A question to a type-B
        // question stores the typed text under A and shows B's saved or default answer. Moving
        // back to an A question restores the earlier text.
        if (answerType != answerType2) {
            savedAnswer.put(answerType, this.secretAnswer);
            // containsKey is checked rather than testing get for null. A null answer that was
            // stored is therefore restored as null, not replaced by the type's default value.
            secretAnswer = savedAnswer.containsKey(answerType2) ? savedAnswer.get(answerType2) : answerType2.getDefaultValue();
            notifyPropertyChanged(87);
            notifyPropertyChanged(20);
        }
    }

    @Bindable
    public EStatus getStatus() {
        return status;
    }

    /**
     * Like setExists, setUuid, setEsticker and setProfileImage, this setter does not notify bound
     * views.
     */
    public void setStatus(EStatus status) {
        this.status = status;
    }

    public ProfileImage getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(ProfileImage profileImage) {
        this.profileImage = profileImage;
    }

    @Bindable
    public String getSecretAnswer() {
        return secretAnswer;
    }

    public void setSecretAnswer(String secretAnswer) {
        this.secretAnswer = secretAnswer;
        notifyPropertyChanged(87);
    }

    @Bindable
    public String getLicenseExpiredAt() {
        return licenseExpiredAt;
    }

    public void setLicenseExpiredAt(String licenseExpiredAt) {
        this.licenseExpiredAt = licenseExpiredAt;
        notifyPropertyChanged(64);
    }

    @Bindable
    public String getLicenseExpiredAtFormatted() {
        return licenseExpiredAtFormatted;
    }

    public void setLicenseExpiredAtFormatted(String licenseExpiredAtFormatted) {
        this.licenseExpiredAtFormatted = licenseExpiredAtFormatted;
        notifyPropertyChanged(58);
    }


    @Bindable
    public EAdditionalDataType getAdditionalDataType() {
        return additionalDataType;
    }

    public void setAdditionalDataType(EAdditionalDataType additionalDataType) {
        this.additionalDataType = additionalDataType;
        notifyPropertyChanged(11);
    }

    //*******************************************************************************************
    //Helps for generation
    @Bindable
    public String getAdditionalPhoneError() {
        // The result also depends on msisdn, isExists and additionalDataType, so it is recomputed
        // only when a view re-reads it, for example after checkValid.
        return Validator.additionalPhoneError(additionalPhone, msisdn, isExists, additionalDataType);
    }

    @Bindable
    public String getEmailError() {
        return Validator.emailError(email, isExists, additionalDataType);
    }

    @Bindable
    public String getNameError() {
        return Validator.nameError(name);
    }

    @Bindable
    public String getSurnameError() {
        return Validator.surNameError(surname, isExists, additionalDataType);
    }

    @Bindable
    public String getSubscriptionError() {
        return Validator.subscriptionError(subscriptionId);
    }

    @Bindable
    public String getQuestionError() {
        return Validator.questionError(secretQuestionId, isExists);
    }

    @Bindable
    public String getAnswerError() {
        return Validator.answerError(secretAnswer, isExists);
    }

    @Bindable
    public boolean getCheckedEmail() {
        return additionalDataType == EAdditionalDataType.Email;
    }

    /**
     * Acts only on a true value, so unchecking never clears the type, and it never replaces All.
     * For example, with All already set, checking email leaves All in place and sends no
     * notification.
     */
    public void setCheckedEmail(boolean value) {
        if (value && EAdditionalDataType.All != additionalDataType) {
            additionalDataType = EAdditionalDataType.Email;
            notifyPropertyChanged(11);
        }
    }

    @Bindable
    public boolean getCheckedPhone() {
        return additionalDataType == EAdditionalDataType.AdditionalPhone;
    }

    /**
     * Same rule as setCheckedEmail, selecting AdditionalPhone and notifying the same property id.
     */
    public void setCheckedPhone(boolean value) {
        if (value && EAdditionalDataType.All != additionalDataType) {
            additionalDataType = EAdditionalDataType.AdditionalPhone;
            notifyPropertyChanged(11);
        }
    }

    @Bindable
    public String getRadioGroupError() {
        return Validator.radioGroupError(additionalDataType);
    }

    @Bindable
    public boolean getUpgrade() {
        // Queries the repository on every read instead of caching, so the value follows whatever
        // the repository reports for the current subscriptionId.
        return App.getAppRxHelpers(App.getContext()).getRepository().isUpgrade(subscriptionId);
    }

    @Bindable
    public ESelectAnswerView getAnswerType() {
        return ESelectAnswerView.getByQuestionId(secretQuestionId);
    }

    /**
     * Looks up the subscription through the app-level repository obtained from the given Context.
     * Realm's findFirst returns null when no subscription has this id.
     */
    public Subscription getSubscription(Context c) {
        return App.getAppRxHelpers(c).getRepository().getSubscriptions().where().equalTo("id", subscriptionId).findFirst();
    }

    /**
     * Same query as the Context overload, but it runs on a repository built from a Realm the
     * caller supplies. That Realm must be open and used on its own thread, as Realm requires.
     */
    public Subscription getSubscription(Realm realm) {
        return MainRepository.get(realm).getSubscriptions().where().equalTo("id", subscriptionId).findFirst();
    }

    @Bindable
    public boolean getFull() {
        return Validator.isFull(this);
    }

    @Bindable
    public boolean getValid() {
        // Calls all eight error getters on each read, so the profile counts as valid only when
        // Validator.isNoError finds none of them reporting an error.
        return Validator.isNoError(getAdditionalPhoneError(), getEmailError(), getNameError(), getSurnameError(), getSubscriptionError(), getQuestionError(), getAnswerError(), getRadioGroupError());
    }

    /**
     * Assigns fields directly instead of through the setters. As a result the answer swap in
     * setSecretQuestionId does not run, savedAnswer is left unchanged, and profileImage ends up
     * shared by reference with the source profile.
     */
    public void updateAll(UserProfile profile) {
        msisdn = profile.msisdn;
        subscriptionId = profile.subscriptionId;

        status = profile.status;
        deviceStatus = profile.deviceStatus;
        lastActivationDate = profile.lastActivationDate;
        isAllowFreemium = profile.isAllowFreemium;
        isExists = profile.isExists;
        additionalPhone = profile.additionalPhone;
        secretQuestionId = profile.secretQuestionId;
        profileImage = profile.profileImage;

        trialPeriod = profile.trialPeriod;
        trialPeriodRemains = profile.trialPeriodRemains;
        uuid = profile.uuid;
        name = profile.name;
        surname = profile.surname;
        esticker = profile.esticker;

        email = profile.email;
        secretAnswer = profile.secretAnswer;
        licenseExpiredAt = profile.licenseExpiredAt;
        licenseExpiredAtFormatted = profile.licenseExpiredAtFormatted;
        additionalDataType = profile.additionalDataType;

        notifyPropertyChanged(19);
        notifyPropertyChanged(77);
        notifyPropertyChanged(29);
        // notifyChange signals that all properties changed, so every bound getter is re-read,
        // including the derived error getters.
        notifyChange();
    }

    /**
     * Fires a fixed set of property ids so that views bound to the validation getters recompute
     * them after a batch of edits made without notification.
     */
    public void checkValid() {
        notifyPropertyChanged(8);
        notifyPropertyChanged(97);
        notifyPropertyChanged(94);
        notifyPropertyChanged(88);
        notifyPropertyChanged(17);

        notifyPropertyChanged(37);
        notifyPropertyChanged(98);
        notifyPropertyChanged(40);
        notifyPropertyChanged(40);
        notifyPropertyChanged(77);
    }

    /**
     * Null fields count as empty strings, and the parts are joined without separators, so only the
     * combined text matters. For example, name "Ann" with surname "a" hashes the same as name
     * "Anna" with a null surname. Fields such as msisdn, question and answer do not affect the
     * hash.
     */
    public String getProfileHash() {
        return ValueUtils.md5(""
                + (name == null ? "" : name)
                + (surname == null ? "" : surname)
                + (additionalPhone == null ? "" : additionalPhone)
                + (email == null ? "" : email));
    }
}
