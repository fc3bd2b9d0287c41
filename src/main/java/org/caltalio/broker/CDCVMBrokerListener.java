package org.caltalio.broker;

/**
 * This interface shall be implemented by CDCVM broker events subscribers.
 *
 */
public interface CDCVMBrokerListener extends BrokerListener {

    /**
     * Handles Shared Object
     */
    byte SIO_CDCVM_BROKER_LISTENER = (byte) 0xB1;

     /**
     * Mask for object type: Subject data context (MOB)
     */
    short MASK_CONTEXT_CDCVM_SESSION = (short) 0x0003;

     /**
     * Mask for object type: Subject data object Type (MOB)
     */
    short MASK_OBJECT_CDCVM_TYPE = (short) 0xFF00;

    /**
     *  Object type: Passcode
     */
    short CDCVM_TYPE_PASSCODE = (short) 0x0100;

    /**
     * Object type: Device Pattern
     */
    short CDCVM_TYPE_DEVICE_PATTERN  = (short) 0x0200;

    /**
     * Object type: Bio-Finger
     */
    short CDCVM_TYPE_BIO_FINGER  = (short) 0x0300;

    /**
     * Object type: Bio Facial
     */
    short CDCVM_TYPE_BIO_FACIAL  = (short) 0x0400;

    /**
     * Object type: Bio Iris
     */
    short CDCVM_TYPE_BIO_IRIS  = (short) 0x0500;

    /**
     * Object type: Bio Voice
     */
    short CDCVM_TYPE_BIO_VOICE  = (short) 0x0600;

    /**
     * Object type: Bio Vein
     */
    short CDCVM_TYPE_BIO_VEIN  = (short) 0x0700;

    /**
     * Object IDs for CDCVM_TYPE_PASSCODE - subject types:
     *   0x0100 - default
     *   0x0101 - Digits
     *   0x0102 - Digits Scrambled
     *   0x0103 - Password
     */

    short OBJECT_CDCVM_PASSCODE_DEFAULT = (short) 0x0100;
    /**
     * The high byte of each passcode ID equals CDCVM_TYPE_PASSCODE, so masking with
     * MASK_OBJECT_CDCVM_TYPE recovers the type: 0x0102 & 0xFF00 = 0x0100. The low byte picks the
     * variant, and 0x00 is the default, which is why OBJECT_CDCVM_PASSCODE_DEFAULT equals the type
     * value itself.
     */
    short OBJECT_CDCVM_PASSCODE_DIGITS = (short) 0x0101;
    short OBJECT_CDCVM_PASSCODE_DIGITS_SCRAMBLED = (short) 0x0102;
    /**
     * Passcode variants differ only in the low byte, so a new variant needs an unused low byte
     * (0x04 onward) to stay under CDCVM_TYPE_PASSCODE and distinct from the rest.
     */
    short OBJECT_CDCVM_PASSCODE_PASSWORD = (short) 0x0103;

    /**
     * Object IDs for CDCVM_TYPE_DEVICE_PATTERN - subject types:
     *   0x0200- default
     */

    short OBJECT_CDCVM_DEVICE_PATTERN_DEFAULT = (short) 0x0200;

    /**
     * Object IDs for CDCVM_TYPE_BIO_FINGER - subject types:
     *   0x0300 - default
     *   0x0301 - Right Thumb
     *   0x0302 - Right Index
     *   0x0303 - Right Middle
     *   0x0304 - Right Ring
     *   0x0305 - Right Small
     *   0x0306 - Left Thumb
     *   0x0307 - Left Index
     *   0x0308 - Left Middle
     *   0x0309 - Left Ring
     *   0x030A - left Small
     */

    short OBJECT_CDCVM_BIO_FINGER_DEFAULT = (short) 0x0300;
    /**
     * Finger IDs keep CDCVM_TYPE_BIO_FINGER in the high byte, so any ID here masked with
     * MASK_OBJECT_CDCVM_TYPE gives 0x0300. The low byte numbers fingers from thumb to small: right
     * hand 0x01 to 0x05, then left hand 0x06 to 0x0A in the same order.
     */
    short OBJECT_CDCVM_BIO_FINGER_RIGHT_THUMB = (short) 0x0301;
    short OBJECT_CDCVM_BIO_FINGER_RIGHT_INDEX = (short) 0x0302;
    short OBJECT_CDCVM_BIO_FINGER_RIGHT_MIDDLE = (short) 0x0303;
    short OBJECT_CDCVM_BIO_FINGER_RIGHT_RING = (short) 0x0304;
    short OBJECT_CDCVM_BIO_FINGER_RIGHT_SMALL = (short) 0x0305;
    /**
     * Each left-hand ID is its right-hand counterpart plus 5, e.g. right index 0x0302 + 5 = left
     * index 0x0307. Keeping both hands in the same finger order preserves that offset.
     */
    short OBJECT_CDCVM_BIO_FINGER_LEFT_THUMB = (short) 0x0306;
    short OBJECT_CDCVM_BIO_FINGER_LEFT_INDEX = (short) 0x0307;
    short OBJECT_CDCVM_BIO_FINGER_LEFT_MIDDLE = (short) 0x0308;
    short OBJECT_CDCVM_BIO_FINGER_LEFT_RING = (short) 0x0309;
    short OBJECT_CDCVM_BIO_FINGER_LEFT_SMALL = (short) 0x030A;

    /**
     * Object IDs for CDCVM_TYPE_BIO_FACIAL - subject types:
     *   0x0400- default
     */

    short OBJECT_CDCVM_BIO_FACIAL_DEFAULT = (short) 0x0400;

    /**
     * Object IDs for CDCVM_TYPE_BIO_IRIS - subject types:
     *   0x0500 - default
     *   0x0501 - Right
     *   0x0502 - Left
     */

    short OBJECT_CDCVM_BIO_IRIS_DEFAULT = (short) 0x0500;
    /**
     * Iris IDs put right (0x01) before left (0x02) in the low byte, as the finger IDs do, and
     * 0x0502 & 0xFF00 = 0x0500, which is CDCVM_TYPE_BIO_IRIS.
     */
    short OBJECT_CDCVM_BIO_IRIS_RIGHT = (short) 0x0501;
    short OBJECT_CDCVM_BIO_IRIS_LEFT = (short) 0x0502;

    /**
     * Object IDs for CDCVM_TYPE_BIO_VOICE - subject types:
     *   0x0600- default
     */

    short OBJECT_CDCVM_BIO_VOICE_DEFAULT = (short) 0x0600;

    /**
     * Object IDs for CDCVM_TYPE_BIO_VEIN - subject types:
     *   0x71 - Inside hand (palm) Right
     *   0x72 - Inside hand (palm) Left
     */

    short OBJECT_CDCVM_BIO_VEIN_HAND_PALM_RIGHT = (short) 0x0071;
    short OBJECT_CDCVM_BIO_VEIN_HAND_PALM_LEFT = (short) 0x0072;

    /**
     *  MOB attribute: Mask for MOB attribute CDCVM_TRIES
     */
    short MASK_ATTR_CDCVM_TRIES = (1 << 0x08) -1;

    /**
     *  MOB attribute: Mask for MOB attribute CDCVM_TRY_LIMIT
     */
    short MASK_ATTR_CDCVM_TRY_LIMIT = (1 << 0x04) - 1;

    /**
     *  MOB attribute: Mask for MOB attribute CDCVM_REMAINING_TRIES
     */
   short MASK_ATTR_CDCVM_REMAINING_TRIES = (1 << 0x08) - (1 << 0x04);

    /**
     * Event: CDCVM not performed
     */
    short EVENT_CDCVM_EVENT_NOT_PERFORMED = (short) 0x0000;

    /**
     * Event: CDCVM not enrolled
     */
    short EVENT_CDCVM_EVENT_NOT_ENROLLED = (short) 0x0001;

    /**
     * Event: Session start
     */
    short EVENT_CDCVM_EVENT_SESSION_START = (short) 0x0101;

    /**
     * Event: Session end
     */
    short EVENT_CDCVM_EVENT_SESSION_END = (short) 0x0102;

    /**
     * Events: CDCVM verification succeeded full
     */
    short EVENT_CDCVM_EVENT_VERIFICATION_SUCCEEDED = (short) 0x5AA5;

    /**
     * Event: CDCVM verification failed full
     */
    short EVENT_CDCVM_EVENT_VERIFICATION_FAILED = (short) 0xA55A;

    /**
     * Event: CDCVM blocked
     */
    short EVENT_CDCVM_EVENT_BLOCKED = (short) 0xA555;

    /**
     * Event: CDCVM error
     */
    short EVENT_CDCVM_EVENT_ERROR = (short) 0xA588;

    /**
     * Event: CDCVM verification invalidated
     */
    short EVENT_CDCVM_EVENT_VERIFICATION_INVALIDATED = (short) 0xA5AA;

    /**
     * Mask for Capture type
     */
    short MASK_ENV_CDCVM_CAPTURE = (short) 0xF000;

    /**
     * Unknown
     */
    short ENV_CDCVM_CAPTURE_UNKNOWN = 0x0000;

    /**
     * Capture in untrusted Hardware
     */
    short ENV_CDCVM_CAPTURE_UNTRUSTED_HW = 0x1000;

    /**
     * Capture in trusted Hardware
     */
    short ENV_CDCVM_CAPTURE_TRUSTED_HW = 0x2000;

    /**
     * Capture in External Trusted Device
     */
    short ENV_CDCVM_CAPTURE_EXTERNAL_TRUSTED_DEVICE = 0x3000;

    /**
     * Mask for Verification type
     */
     short MASK_ENV_CDCVM_VERIFICATION = 0x00F0;

    /**
     * Unknown
     */
    short ENV_CDCVM_VERIFICATION_UNKNOWN = 0x0000;

    /**
     * Verification is performed by the host device OS
     */
     short ENV_CDCVM_VERIFICATION_HOST_DEVICE_OS = 0x0010;

    /**
     * Verification is performed by an independent TEE that may run on the host device or can be external
     */
     short ENV_CDCVM_VERIFICATION_TEE = 0x0020;

    /**
     * Verification is performed by the REE on the host device
     */
     short ENV_CDCVM_VERIFICATION_REE = 0x0030;

    /**
     * Verification is performed in the Cloud
     */
     short ENV_CDCVM_VERIFICATION_CLOUD = 0x0040;

    /**
     * Verification is performed by an independent SE that may run on the host device or can be external
     */
     short ENV_CDCVM_VERIFICATION_SE = 0x0050;

    /**
     * Verification is performed by an independent SE but different from the SE requesting the CVM execution
     */
     short ENV_CDCVM_VERIFICATION_OTHER_SE = 0x0060;

    /**
     * Verification is performed by an External Trusted Device
     */
     short ENV_CDCVM_VERIFICATION_EXTERNAL_TRUSTED_DEVICE = 0x0070;

    /**
     * MOB Event Params Data - Value for Mask of CDCVM Capture
     */
    short MASK_DEVICE_CDCVM_CAPTURE = (short) 0xF000;

     /**
     * Value for Capture: Unknown CDCVM Capture
     */
    short DEVICE_CDCVM_CAPTURE_UNKNOWN = (short) 0x0000;

    /**
     * Value for Capture: CDCVM capture occurs on the Host
     */
    short DEVICE_CDCVM_CAPTURE_HOST = (short) 0x1000;

    /**
     * Value for Capture: CDCVM capture occurs on the Mobile Companion
     */
    short DEVICE_CDCVM_CAPTURE_MOBILE_COMPANION = (short) 0x2000;

    /**
     * MOB Event Params Data - Value for Mask of CDCVM Verification
     */
    short MASK_DEVICE_CDCVM_VERIFICATION = (short) 0x00F0;


    /**
     * MOB Event Params Data - Value for Verification on the Host or Mobile Companion
     */

    /**
     * CDCVM verification not defined
     */
    short DEVICE_CDCVM_VERIFICATION_UNKNOWN = (short) 0x0000;

    /**
     * CDCVM on the host may be verified by Cloud, REE, independent SE, TEE, another SE
     */
    short DEVICE_CDCVM_VERIFICATION_HOST = (short) 0x0010;

    /**
     * CDCVM on the Mobile Companion may be verified by different CVM verifiers
     */
    short DEVICE_CDCVM_VERIFICATION_MOBILE_COMPANION = (short) 0x0020;

    /**
    * MOB Event Params Data - Value for Mask of C2V Channel
    */
    short MASK_SECURITY_CDCVM_C2V = (short) 0xC000;

    /**
     * MOB Event Params Data - C2V Channel
     */

    /**
     * Unknown
     */
   short SECURITY_CDCVM_C2V_UNKNOWN = (short) 0x0000;

    /**
    * Not applicable
    */
   short SECURITY_CDCVM_C2V_NOT_APPLICABLE  = (short) 0x0100;

    /**
    * True dynamic linking
    */
   short SECURITY_CDCVM_C2V_SC = (short) 0x1000;

    /**
    * Possible cross-channel attack
    */
   short SECURITY_CDCVM_C2V_XIO_NO_SC = (short) 0x2000;


   /**
    * MOB Event Params Data - Value for Mask of V2B Channel
    */
    short MASK_SECURITY_CDCVM_V2B = (short) 0x00C0;

    /**
     * MOB Event Params Data - V2B Channel
     */

    /**
     * Unknown
     */
    short SECURITY_CDCVM_V2B_UNKNOWN = (short) 0x0000;

    /**
     * Not applicable
     */
    short SECURITY_CDCVM_V2B_NOT_APPLICABLE = (short) 0x0001;

    /**
     * True dynamic linking
     */
    short SECURITY_CDCVM_V2B_SC = (short) 0x0010;


    /**
     * Possible cross-channel attack
     */
    short SECURITY_CDCVM_V2B_XIO_NO_SC = (short) 0x0020;

    /**
     * Assurance: Unknown
     */
    short ASSURANCE_CDCVM_UNKNOWN = (short) 0x0000;
}
