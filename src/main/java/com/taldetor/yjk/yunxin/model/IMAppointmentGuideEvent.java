/*
 * Defines a family of event objects under one marker interface with no methods, so a receiver can
 * tell them apart only by their concrete class. Two nested classes carry a pair of string ids,
 * sessionId and atId. The other ten carry an IMAppointmentGuide together with its nested
 * house-info object. Every class is Parcelable. A sender fills the public fields after the
 * no-argument constructor, and writeToParcel flattens them. The CREATOR then rebuilds an instance
 * through the protected Parcel constructor, which must read fields in exactly the order
 * writeToParcel wrote them.
 */
package com.taldetor.yjk.yunxin.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Marker type with no methods. Each nested class is implicitly public and static because it is a
 * member of an interface, so it can be created without an outer instance.
 */
public interface IMAppointmentGuideEvent {

    /**
     * Carries the two ids as strings. Either may be null, because writeString and readString carry
     * null through and back.
     */
    class RefreshRecentContract implements IMAppointmentGuideEvent,Parcelable{
        public String sessionId;
        public String atId;

        /**
         * Android looks up this field by reflection under the exact name CREATOR, so it must stay
         * public static final for unparcelling to find it.
         */
        public static final Parcelable.Creator<RefreshRecentContract> CREATOR=new Parcelable.Creator<RefreshRecentContract>(){
            public RefreshRecentContract createFromParcel(Parcel in){
                return new RefreshRecentContract(in);
            }

            // Used when a typed array of this class is read from a parcel. It only allocates the
            // array, and every element starts as null.
            public RefreshRecentContract[] newArray(int size){
                return new RefreshRecentContract[size];
            }
        };


        /**
         * Zero declares that none of the flattened fields holds a file descriptor.
         */
        @Override
        public int describeContents(){return 0;}

        @Override
        public void writeToParcel(Parcel out,int flag){
            // The order here is the wire format: sessionId first, then atId. Both are strings, so
            // swapping the order on only one side would not fail; it would silently exchange the
            // two values.
            out.writeString(sessionId);
            out.writeString(atId);
        }

        /**
         * Lets callers build an event and then assign the public fields directly.
         */
        public RefreshRecentContract() {
            super();
        }

        /**
         * Reached only through CREATOR in this code. Reads happen in the same order as
         * writeToParcel.
         */
        protected RefreshRecentContract(Parcel in) {
            sessionId = in.readString();
            atId = in.readString();
        }
    }
    /**
     * Same fields and parcel layout as RefreshRecentContract. The two differ only in type, which
     * is what a receiver can check.
     */
    class Refresh implements IMAppointmentGuideEvent,Parcelable{
        public String sessionId;
        public String atId;

        public static final Parcelable.Creator<Refresh> CREATOR=new Parcelable.Creator<Refresh>(){
            public Refresh createFromParcel(Parcel in){
                return new Refresh(in);
            }

            public Refresh[] newArray(int size){
                return new Refresh[size];
            }
        };


        @Override
        public int describeContents(){return 0;}

        @Override
        public void writeToParcel(Parcel out,int flag){
            // Must stay in step with the reads in Refresh(Parcel) below, the same pairing that
            // RefreshRecentContract keeps.
            out.writeString(sessionId);
            out.writeString(atId);
        }

        public Refresh() {
            super();
        }

        protected Refresh(Parcel in) {
            sessionId = in.readString();
            atId = in.readString();
        }
    }

    /**
     * First of ten classes with an identical body: a guide object plus its house info, both of
     * them nested Parcelables.
     */
    class Cancel implements IMAppointmentGuideEvent,Parcelable{
        public IMAppointmentGuide mIMAppointmentGuide;
        public IMAppointmentGuide.IMAppointmentGuideHouseInfo mIMAppointmentGuideHouseInfo;

        public static final Parcelable.Creator<Cancel> CREATOR=new Parcelable.Creator<Cancel>(){
            public Cancel createFromParcel(Parcel in){
                return new Cancel(in);
            }

            public Cancel[] newArray(int size){
                return new Cancel[size];
            }
        };


        @Override
        public int describeContents(){return 0;}

        @Override
        public void writeToParcel(Parcel out,int flag){
            // writeParcelable records the concrete class name ahead of the object's own data, and
            // writes a null marker when the field is null. flag is passed through so the nested
            // objects see the same write flags.
            out.writeParcelable(mIMAppointmentGuide,flag);
            out.writeParcelable(mIMAppointmentGuideHouseInfo,flag);
        }

        public Cancel() {
            super();
        }

        protected Cancel(Parcel in) {
            // readParcelable needs a class loader that can see the class named in the parcel in
            // order to find its CREATOR; the guide's own loader is used here. Reads follow the
            // write order: guide first, then house info.
            mIMAppointmentGuide=in.readParcelable(IMAppointmentGuide.class.getClassLoader());
            mIMAppointmentGuideHouseInfo=in.readParcelable(IMAppointmentGuide.IMAppointmentGuideHouseInfo.class.getClassLoader());
        }
    }

    /**
     * Same layout as Cancel. Only the outer class, and so the CREATOR chosen when it is read,
     * differs.
     */
    class CommissionActivities implements IMAppointmentGuideEvent,Parcelable{
        public IMAppointmentGuide mIMAppointmentGuide;
        public IMAppointmentGuide.IMAppointmentGuideHouseInfo mIMAppointmentGuideHouseInfo;

        public static final Parcelable.Creator<CommissionActivities> CREATOR=new Parcelable.Creator<CommissionActivities>(){
            public CommissionActivities createFromParcel(Parcel in){
                return new CommissionActivities(in);
            }

            public CommissionActivities[] newArray(int size){
                return new CommissionActivities[size];
            }
        };


        @Override
        public int describeContents(){return 0;}

        @Override
        public void writeToParcel(Parcel out,int flag){
            out.writeParcelable(mIMAppointmentGuide,flag);
            out.writeParcelable(mIMAppointmentGuideHouseInfo,flag);
        }

        public CommissionActivities() {
            super();
        }

        /**
         * Reading guide then house info mirrors writeToParcel. Reversing only one side would give
         * each field an object of the other type.
         */
        protected CommissionActivities(Parcel in) {
            mIMAppointmentGuide=in.readParcelable(IMAppointmentGuide.class.getClassLoader());
            mIMAppointmentGuideHouseInfo=in.readParcelable(IMAppointmentGuide.IMAppointmentGuideHouseInfo.class.getClassLoader());
        }
    }

    /**
     * Guide-based event with the shared two-field layout.
     */
    class RefuseLook implements IMAppointmentGuideEvent,Parcelable{
        public IMAppointmentGuide mIMAppointmentGuide;
        public IMAppointmentGuide.IMAppointmentGuideHouseInfo mIMAppointmentGuideHouseInfo;

        public static final Parcelable.Creator<RefuseLook> CREATOR=new Parcelable.Creator<RefuseLook>(){
            public RefuseLook createFromParcel(Parcel in){
                return new RefuseLook(in);
            }

            public RefuseLook[] newArray(int size){
                return new RefuseLook[size];
            }
        };


        /**
         * No file descriptors are written, so zero is returned as in every class here.
         */
        @Override
        public int describeContents(){return 0;}

        @Override
        public void writeToParcel(Parcel out,int flag){
            // flag may include PARCELABLE_WRITE_RETURN_VALUE when the event is a binder return
            // value. Forwarding it lets the nested objects act on that flag.
            out.writeParcelable(mIMAppointmentGuide,flag);
            out.writeParcelable(mIMAppointmentGuideHouseInfo,flag);
        }

        /**
         * Both fields stay null until they are assigned. Such an event still parcels, as two null
         * markers, and reads back as two nulls.
         */
        public RefuseLook() {
            super();
        }

        protected RefuseLook(Parcel in) {
            mIMAppointmentGuide=in.readParcelable(IMAppointmentGuide.class.getClassLoader());
            mIMAppointmentGuideHouseInfo=in.readParcelable(IMAppointmentGuide.IMAppointmentGuideHouseInfo.class.getClassLoader());
        }
    }

    /**
     * Same two-field guide layout as the classes above.
     */
    class AgreeLook implements IMAppointmentGuideEvent,Parcelable{
        public IMAppointmentGuide mIMAppointmentGuide;
        public IMAppointmentGuide.IMAppointmentGuideHouseInfo mIMAppointmentGuideHouseInfo;

        public static final Parcelable.Creator<AgreeLook> CREATOR=new Parcelable.Creator<AgreeLook>(){
            public AgreeLook createFromParcel(Parcel in){
                return new AgreeLook(in);
            }

            public AgreeLook[] newArray(int size){
                return new AgreeLook[size];
            }
        };


        @Override
        public int describeContents(){return 0;}

        @Override
        public void writeToParcel(Parcel out,int flag){
            // Writes the guide first, then the house info, matching the reads in
            // AgreeLook(Parcel).
            out.writeParcelable(mIMAppointmentGuide,flag);
            out.writeParcelable(mIMAppointmentGuideHouseInfo,flag);
        }

        public AgreeLook() {
            super();
        }

        protected AgreeLook(Parcel in) {
            mIMAppointmentGuide=in.readParcelable(IMAppointmentGuide.class.getClassLoader());
            mIMAppointmentGuideHouseInfo=in.readParcelable(IMAppointmentGuide.IMAppointmentGuideHouseInfo.class.getClassLoader());
        }
    }

    /**
     * Guide-based event whose body is identical to Cancel's.
     */
    class ServiceEvaluation implements IMAppointmentGuideEvent,Parcelable{
        public IMAppointmentGuide mIMAppointmentGuide;
        public IMAppointmentGuide.IMAppointmentGuideHouseInfo mIMAppointmentGuideHouseInfo;

        public static final Parcelable.Creator<ServiceEvaluation> CREATOR=new Parcelable.Creator<ServiceEvaluation>(){
            public ServiceEvaluation createFromParcel(Parcel in){
                return new ServiceEvaluation(in);
            }

            public ServiceEvaluation[] newArray(int size){
                return new ServiceEvaluation[size];
            }
        };


        @Override
        public int describeContents(){return 0;}

        @Override
        public void writeToParcel(Parcel out,int flag){
            out.writeParcelable(mIMAppointmentGuide,flag);
            out.writeParcelable(mIMAppointmentGuideHouseInfo,flag);
        }

        public ServiceEvaluation() {
            super();
        }

        /**
         * Each nested value is self-describing, so a null guide does not shift the house info.
         * Each field reads back in its own position.
         */
        protected ServiceEvaluation(Parcel in) {
            mIMAppointmentGuide=in.readParcelable(IMAppointmentGuide.class.getClassLoader());
            mIMAppointmentGuideHouseInfo=in.readParcelable(IMAppointmentGuide.IMAppointmentGuideHouseInfo.class.getClassLoader());
        }
    }

    /**
     * Guide-based event with the shared layout.
     */
    class LookEvaluation implements IMAppointmentGuideEvent,Parcelable{
        public IMAppointmentGuide mIMAppointmentGuide;
        public IMAppointmentGuide.IMAppointmentGuideHouseInfo mIMAppointmentGuideHouseInfo;

        public static final Parcelable.Creator<LookEvaluation> CREATOR=new Parcelable.Creator<LookEvaluation>(){
            public LookEvaluation createFromParcel(Parcel in){
                return new LookEvaluation(in);
            }

            public LookEvaluation[] newArray(int size){
                return new LookEvaluation[size];
            }
        };


        @Override
        public int describeContents(){return 0;}

        @Override
        public void writeToParcel(Parcel out,int flag){
            // The same flag value is passed to both nested writes.
            out.writeParcelable(mIMAppointmentGuide,flag);
            out.writeParcelable(mIMAppointmentGuideHouseInfo,flag);
        }

        public LookEvaluation() {
            super();
        }

        protected LookEvaluation(Parcel in) {
            mIMAppointmentGuide=in.readParcelable(IMAppointmentGuide.class.getClassLoader());
            mIMAppointmentGuideHouseInfo=in.readParcelable(IMAppointmentGuide.IMAppointmentGuideHouseInfo.class.getClassLoader());
        }
    }

    /**
     * Guide-based event with the shared layout.
     */
    class NotLookHouse implements IMAppointmentGuideEvent,Parcelable{
        public IMAppointmentGuide mIMAppointmentGuide;
        public IMAppointmentGuide.IMAppointmentGuideHouseInfo mIMAppointmentGuideHouseInfo;

        public static final Parcelable.Creator<NotLookHouse> CREATOR=new Parcelable.Creator<NotLookHouse>(){
            public NotLookHouse createFromParcel(Parcel in){
                return new NotLookHouse(in);
            }

            public NotLookHouse[] newArray(int size){
                return new NotLookHouse[size];
            }
        };


        @Override
        public int describeContents(){return 0;}

        @Override
        public void writeToParcel(Parcel out,int flag){
            out.writeParcelable(mIMAppointmentGuide,flag);
            out.writeParcelable(mIMAppointmentGuideHouseInfo,flag);
        }

        public NotLookHouse() {
            super();
        }

        /**
         * The house info is read with the loader of its own nested class. Both loaders come from
         * the same outer IMAppointmentGuide type.
         */
        protected NotLookHouse(Parcel in) {
            mIMAppointmentGuide=in.readParcelable(IMAppointmentGuide.class.getClassLoader());
            mIMAppointmentGuideHouseInfo=in.readParcelable(IMAppointmentGuide.IMAppointmentGuideHouseInfo.class.getClassLoader());
        }
    }

    /**
     * Body identical to NotLookHouse. Only the class, and so the type a receiver sees, differs.
     */
    class LookedHouse implements IMAppointmentGuideEvent,Parcelable{
        public IMAppointmentGuide mIMAppointmentGuide;
        public IMAppointmentGuide.IMAppointmentGuideHouseInfo mIMAppointmentGuideHouseInfo;

        public static final Parcelable.Creator<LookedHouse> CREATOR=new Parcelable.Creator<LookedHouse>(){
            public LookedHouse createFromParcel(Parcel in){
                return new LookedHouse(in);
            }

            public LookedHouse[] newArray(int size){
                return new LookedHouse[size];
            }
        };


        @Override
        public int describeContents(){return 0;}

        @Override
        public void writeToParcel(Parcel out,int flag){
            out.writeParcelable(mIMAppointmentGuide,flag);
            out.writeParcelable(mIMAppointmentGuideHouseInfo,flag);
        }

        public LookedHouse() {
            super();
        }

        protected LookedHouse(Parcel in) {
            mIMAppointmentGuide=in.readParcelable(IMAppointmentGuide.class.getClassLoader());
            mIMAppointmentGuideHouseInfo=in.readParcelable(IMAppointmentGuide.IMAppointmentGuideHouseInfo.class.getClassLoader());
        }
    }

    /**
     * Guide-based event with the shared layout.
     */
    class ConfirmService implements IMAppointmentGuideEvent,Parcelable{
        public IMAppointmentGuide mIMAppointmentGuide;
        public IMAppointmentGuide.IMAppointmentGuideHouseInfo mIMAppointmentGuideHouseInfo;

        public static final Parcelable.Creator<ConfirmService> CREATOR=new Parcelable.Creator<ConfirmService>(){
            public ConfirmService createFromParcel(Parcel in){
                return new ConfirmService(in);
            }

            public ConfirmService[] newArray(int size){
                return new ConfirmService[size];
            }
        };


        @Override
        public int describeContents(){return 0;}

        @Override
        public void writeToParcel(Parcel out,int flag){
            // Adding a field means appending a write here and a read at the same position in
            // ConfirmService(Parcel).
            out.writeParcelable(mIMAppointmentGuide,flag);
            out.writeParcelable(mIMAppointmentGuideHouseInfo,flag);
        }

        public ConfirmService() {
            super();
        }

        protected ConfirmService(Parcel in) {
            mIMAppointmentGuide=in.readParcelable(IMAppointmentGuide.class.getClassLoader());
            mIMAppointmentGuideHouseInfo=in.readParcelable(IMAppointmentGuide.IMAppointmentGuideHouseInfo.class.getClassLoader());
        }
    }

    /**
     * Last of the ten guide-based events, with the same layout.
     */
    class ConfirmTransaction implements IMAppointmentGuideEvent,Parcelable{
        public IMAppointmentGuide mIMAppointmentGuide;
        public IMAppointmentGuide.IMAppointmentGuideHouseInfo mIMAppointmentGuideHouseInfo;

        public static final Parcelable.Creator<ConfirmTransaction> CREATOR=new Parcelable.Creator<ConfirmTransaction>(){
            public ConfirmTransaction createFromParcel(Parcel in){
                return new ConfirmTransaction(in);
            }

            public ConfirmTransaction[] newArray(int size){
                return new ConfirmTransaction[size];
            }
        };


        @Override
        public int describeContents(){return 0;}

        @Override
        public void writeToParcel(Parcel out,int flag){
            out.writeParcelable(mIMAppointmentGuide,flag);
            out.writeParcelable(mIMAppointmentGuideHouseInfo,flag);
        }

        public ConfirmTransaction() {
            super();
        }

        /**
         * Any field added to writeToParcel above must be read here at the same position, or every
         * later read is misaligned.
         */
        protected ConfirmTransaction(Parcel in) {
            mIMAppointmentGuide=in.readParcelable(IMAppointmentGuide.class.getClassLoader());
            mIMAppointmentGuideHouseInfo=in.readParcelable(IMAppointmentGuide.IMAppointmentGuideHouseInfo.class.getClassLoader());
        }
    }

}
