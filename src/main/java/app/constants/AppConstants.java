/*
 * Holds shared keys and values read across the app: string names for intent extras, bundle
 * arguments and preference entries, time spans built with TimeUnit, numeric ids and option codes,
 * and link scheme prefixes. Some ids are not literals but are handed out by static counters. Their
 * values therefore depend on the order the fields are declared, because Java runs static
 * initializers top to bottom. Nothing here has behaviour. Callers only read the fields, and two
 * callers agree on a passed or stored value only if both use the same constant.
 */
package app.constants;

import java.util.concurrent.TimeUnit;

public class AppConstants {
    /**
     * Keys match by their string value, not by the constant's name. Renaming a constant is
     * harmless, but changing a value stops reads of data that was written under the old value.
     */
    public static final String ACTION_ON_CREATE = "action_on_create";
    /**
     * Private seed for the first counter; it is read only to initialize idBase.
     */
    private static final int ID_COUNTER_BASE = 3000;
    /**
     * Mutable counter consumed by FIRST_COUNTER_ID. It must stay declared above that field, since
     * static fields are initialized in declaration order.
     */
    private static int idBase = ID_COUNTER_BASE;
    /**
     * The post-increment returns the current value and then bumps the counter, so FIRST_COUNTER_ID
     * is 3000 and idBase is left at 3001.
     */
    public static final int FIRST_COUNTER_ID = idBase++;
    /**
     * Fifteen minutes converted to milliseconds: 15 × 60 × 1000 = 900000.
     */
    public static final long SESSION_TIMEOUT_MS = TimeUnit.MILLISECONDS.convert(15, TimeUnit.MINUTES);
    /**
     * The same kind of conversion written from the source unit's side: one minute is 60000
     * milliseconds.
     */
    public static final long ONE_MINUTE_MS = TimeUnit.MINUTES.toMillis(1);
    /**
     * 3 × 24 × 3600 = 259200, in seconds rather than milliseconds, so it cannot be compared with
     * the _MS values without converting first.
     */
    public static final long THREE_DAYS_SECONDS = TimeUnit.DAYS.toSeconds(3);
    public static final String CLIENT_UUID = "00000000-0000-0000-0000-000000000000";
    public static final int CODE_201 = 201;
    public static final int DEFAULT_PAGE_SIZE = 4;
    public static final int BASE_YEAR = 1904;
    public static final int ZERO_VALUE = 0;
    public static final int ONE_VALUE = 1;
    /**
     * Positions are zero-based, so FIRST_POSITION and SECOND_POSITION equal ZERO_VALUE and
     * ONE_VALUE.
     */
    public static final int FIRST_POSITION = 0;
    public static final int SECOND_POSITION = 1;
    /**
     * Meters per international mile, held as a float. A float keeps only about seven significant
     * digits and cannot store 1609.344 exactly, while FEET_IN_MILE below is a double.
     */
    public static final float METERS_IN_MILE = 1609.344F;
    public static final double FEET_IN_MILE = 5280.0;
    public static String placeholder = "placeholder";

    public static final String ORDER = "order";
    public static final String CATEGORY = "category";
    public static final String TITLE = "title";

    /**
     * Second counter, separate from idBase. It seeds the ID_ block below and must stay declared
     * above it.
     */
    private static int nextConstantId = 1400;
    /**
     * ID_2 gets 1400 and each following line takes the next value, so ID_3 is 1401 and ID_16 is
     * 1414. Inserting, removing or reordering a line shifts every id after it.
     */
    public static final int ID_2 = nextConstantId++;
    public static final int ID_3 = nextConstantId++;
    public static final int ID_4 = nextConstantId++;
    public static final int ID_5 = nextConstantId++;
    public static final int ID_6 = nextConstantId++;
    public static final int ID_7 = nextConstantId++;
    public static final int ID_8 = nextConstantId++;
    public static final int ID_9 = nextConstantId++;
    public static final int ID_10 = nextConstantId++;
    public static final int ID_11 = nextConstantId++;
    public static final int ID_12 = nextConstantId++;
    public static final int ID_13 = nextConstantId++;
    public static final int ID_14 = nextConstantId++;
    public static final int ID_15 = nextConstantId++;
    public static final int ID_16 = nextConstantId++;

    /**
     * Numbering continues across the blank line from the same counter: ID_17 is 1415 and ID_19 is
     * 1417.
     */
    public static final int ID_17 = nextConstantId++;
    public static final int ID_18 = nextConstantId++;
    public static final int ID_19 = nextConstantId++;

    public static final String CARD_NAME_REQUIRED = "card_name_required";
    public static final String CARD_ID = "card_id";
    public static final String CARD_INFO = "card_info";
    public static final String CVV_REQUIRED = "cvv_required";

    /**
     * Intent extra keys. A value only arrives if the sender and the receiver use the same
     * constant.
     */
    public static final String EXTRA_SHOW_PROFILE = "extra_show_profile";
    public static final String EXTRA_TENANT_ID = "extra_tenant_id";
    public static final String EXTRA_SEARCH_FILTER = "extra_search_filter";
    public static final String EXTRA_CATEGORY_ID = "extra_category_id";
    public static final String EXTRA_CHOSEN_LOCATION = "extra_chosen_location";
    public static final String EXTRA_DEFAULT_LOCATION = "extra_default_location";
    public static final String EXTRA_PROFILE_ADDRESS = "extra_profile_address";
    public static final String EXTRA_PROFILE_INFO = "extra_profile_info";
    public static final String EXTRA_PAYMENT_INSTRUMENT = "extra_payment_instrument";
    public static final String EXTRA_OLD_PAYMENT_INSTRUMENT = "extra_old_payment_instrument";
    public static final String EXTRA_WEIGHT = "extra_weight";
    public static final String EXTRA_STORE_ID = "extra_store_id";
    public static final String EXTRA_STORE_NAME = "extra_store_name";
    /**
     * Unlike its neighbours this is a full address, not a lookup key, so changing it changes where
     * the value points rather than just a name.
     */
    public static final String PAYMENT_COMPLETE_URL = "https://www.payments.example/paymentComplete/";
    public static final String STORES_MENU = "stores_menu";
    public static final String STORE_KEY = "store";
    /**
     * Holds the same string as STORE_KEY, so an entry written under either constant is read back
     * under the other.
     */
    public static final String STORE_EXTRA_KEY = "store";
    public static final String STORE_LIST_FILTER = "store_list_filter";
    public static final String TABLE_ID = "table_id";
    public static final String SELECT_PERSONAL = "select_personal";
    public static final String MENU_STATE = "menu_state";
    public static final String IS_ORDER_HAS_DATE = "is_order_has_date";
    public static final String ORDERS = "orders";
    public static final String TENANT_ID = "tenant_id";
    public static final String STORE_ID = "store_id";
    public static final String MENU_ITEM = "menuItem";
    public static final String MENU_MODIFIER = "menuModifier";
    public static final String CATEGORY_ID = "category_id";
    public static final String CATEGORY_PARENT_ID = "category_parent_id";
    public static final String CATEGORY_NAME = "category_name";
    public static final String IS_RELATED_MODIFIER = "is_related_modifier";
    public static final String MAX_POINTS_USE = "max_points_use";
    public static final String PARTY_SIZE = "party_size";
    public static final String OPEN_MENU = "open_menu";
    /**
     * The value is uppercase, unlike the keys around it, and lookups must match it exactly as
     * written.
     */
    public static final String SAVED_STATE_ADDRESS = "SAVED_STATE_ADDRESS";
    public static final String DATE = "date";
    public static final String EX_TIPS_AMOUNT = "ex_tips_amount";
    public static final String IS_NEW_ITEM = "is_new_item";
    public static final String ORDER_TYPE = "order_type";
    public static final String ADDRESS = "address";
    public static final String ASSOCIATED_ID = "associated_id";
    public static final String MEASURE_AMOUNT = "measure_amount";
    public static final String DEVICE_ID = "device_id";
    /**
     * The value contains spaces. Java strings allow this, but it must be matched character for
     * character.
     */
    public static final String KEY_START_APPLICATION = "key start application";
    public static final String QR_STORE_ID = "qr_store_id";
    public static final String QR_ALIAS = "qr_alias";
    public static final String QR_SAVED_IN_PREFERENCES = "qr_saved_in_preferences";
    public static final String ORDER_CANCELED = "order_canceled";
    public static final String START_SEARCH = "start_search";
    public static final String SAVED_PHONE = "saved_phone";
    public static final String TENANT_DTOS = "tenant_dtos";

    public static final String PREFERENCES_NAME = "preferences";
    public static final String USER_CONFIG_NAME = "user_config";
    public static final String EXTERNAL_TOKEN = "external_token";
    public static final String PENDING_PHOTO_PATH = "pending_photo_path";
    public static final String REQUEST_CODE_KEY = "requestCode";
    public static final String MODERN_PAYMENT_INSTRUMENTS = "modern_payment_instruments";
    public static final String ARG_ADD_NEW_ADDRESS_PARAMS = "ARG_ADD_NEW_ADDRESS_PARAMS";
    public static final String EXTRA_AUTH_WEB_VIEW_PARAMS = "extra_auth_web_view_params";
    public static final String STORE_DTO = "store_dto";
    public static final String EX_CUSTOMER_FULL_NAME = "ex_customer_full_name";
    public static final String EX_CUSTOMER_AVATAR_ID = "ex_customer_avatar_id";
    public static final String EX_CUSTOMER_INFO = "ex_customer_info";
    public static final String EX_HOME_SCREEN_NAME = "ex_home_screen_name";
    public static final String EX_PROMO_NAME = "ex_promo_name";
    public static final String EX_PROMO_ID = "ex_promo_id";
    public static final String EX_NEWS_NAME = "ex_news_name";
    public static final String EX_NEWS_ID = "ex_news_id";
    public static final String EX_WEB_PAYMENT_IN_PROGRESS = "ex_web_payment_in_progress";
    public static final String MAIN_STORE_ID = "main_store_id";
    public static final String ORDER_ITEM = "order_item";
    public static final String IS_LOGGED_IN = "is_logged_in";
    public static final String INVALID_LIST = "invalid_list";
    public static final String LOGOUT_ACTION = "logout";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String IS_PLURAL = "is_plural";
    public static final String IS_POPULAR = "is_popular";
    public static final String IS_OPTIONAL = "is_optional";
    public static final String NAME_DIVIDED = "name_divided";
    public static final String TITLE_REQUIRED = "title_required";
    public static final String MENU_DATE = "menu_date";
    public static final String NOTES = "notes";
    public static final String PASSCODE_OPEN = "passcode_open";
    public static final String PROFILE = "profile";
    public static final String CURRENCY = "currency";
    public static final String PAYMENT_SUCCESS = "payment_success";
    public static final String PAYMENT_ACTIVITY_RESULT = "payment_activty_result";
    public static final String PROMO_CODES = "promo_codes";
    public static final String PROMO_LIST_FILTER = "promo_list_filter";
    public static final String PARCEL_PAYMENT_INSTRUMENT = "parcel_payment_instrument";
    public static final String PROMO_ID = "promo_id";
    public static final String NEWS_ID = "news_id";
    public static final String PAYMENT_EMAIL = "payment_email";
    public static final String ERROR_TEXT = "error_text";
    public static final String ERROR_CLASS_SIMPLE_NAME = "error_class_simple_name";
    public static final String ERROR_CODE = "error_code";
    public static final String ERROR_MESSAGE = "error_message";

    /**
     * Option codes are numbered from 1, unlike the zero-based positions above.
     */
    public static final int OPTION_FIRST = 1;
    public static final int OPTION_SECOND = 2;
    public static final int OPTION_THIRD = 3;

    // Order Numbers
    public static final String ORDER_ID = "order_id";
    public static final String ORDER_DATE = "order_date";
    public static final String ORDER_NUMBER = "order_number";
    public static final String ORDER_VIEW_TYPE = "orderViewType";

    // Urls
    public static final String URL_CLIENT_PREFIX = "ypos://c/";
    /**
     * All four prefixes share the scheme and differ only in the one-letter segment. None is a
     * prefix of another, so a startsWith test matches at most one of them.
     */
    public static final String URL_TABLE_PREFIX = "ypos://t/";
    public static final String URL_SERVICE_PREFIX = "ypos://s/";
    public static final String URL_ADDRESS_PREFIX = "ypos://a/";

    /**
     * 100000000 fits in an int, whose maximum is 2147483647. Multiplying it by 21 still fits, but
     * by 22 it overflows.
     */
    public static final int LARGE_LIMIT = 100000000;
    public static final String ADDRESS_REQUIRED = "address_required";
    public static final String POSTAL_REQUIRED = "postal_required";
    public static final String PREVENT_ASAP = "prevent_asap";

    public static final String CHANGE_FROM = "change_from";
    public static final String IS_PRE_PAYMENT = "is_pre_payment";
    public static final String IS_EDITABLE = "is_editable";
    public static final String BACK_PRESSED_DONT_BLOCKED = "back_pressed_dont_blocked";

}
