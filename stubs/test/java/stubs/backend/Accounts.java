// Stands in for the account side of the app's backend, which can't be had: login by a code sent to the
// phone (kept in an outbox the tests read), bearer tokens, the user profile, promo codes, push tokens,
// and each user's addresses and cars.
package stubs.backend;

import static stubs.backend.StubBackend.money;
import static stubs.backend.StubBackend.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

final class Accounts {
    static final class User {
        int id;
        String telephone;
        String fullName;
        String email;
        String gender;
        String birthDate;
        Integer nationalityId;
        Integer regionId;
        double wallet;
        int points;
        Integer discountPercent;
        String discountCode;
        String fcmToken;
        String fcmLang;
        final Set<String> usedPromoCodes = new HashSet<>();
        final Set<Integer> redeemedOffers = new HashSet<>();
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> cars = new ArrayList<>();

        /** 0 = new user / profile incomplete (ordering is blocked in the app), 1 = complete. */
        int accountStatus() {
            return fullName != null && email != null && gender != null && birthDate != null
                    && nationalityId != null && regionId != null ? 1 : 0;
        }
    }

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}");
    private static final String[] ADDRESS_FIELDS = {"title", "type", "street", "floor_number",
            "appartment_number", "land_mark", "phone", "notes"};

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> outbox = new HashMap<>();
    private final Map<String, String> pendingCodes = new HashMap<>();
    private final StubBackend backend;
    private final Pattern telephone;
    private int nextUserId = 1;
    private int nextAddressId = 1;
    private int nextCarId = 1;

    Accounts(StubBackend backend) {
        this.backend = backend;
        Catalog catalog = backend.catalog;
        telephone = Pattern.compile(catalog.settings.get("telephone_pattern").getAsString());
        for (JsonElement seed : catalog.list("users")) {
            JsonObject fields = seed.getAsJsonObject();
            User user = user(fields.get("telephone").getAsString());
            user.fullName = fields.get("full_name").getAsString();
            user.email = fields.get("email").getAsString();
            user.gender = fields.get("gender").getAsString();
            user.birthDate = fields.get("birth_date").getAsString();
            user.nationalityId = fields.get("nationality_id").getAsInt();
            user.regionId = fields.get("region_id").getAsInt();
            user.wallet = fields.get("wallet_balance").getAsDouble();
            user.points = fields.get("points").getAsInt();
        }

        backend.post("login", false, this::login);
        backend.post("resend/code", false, this::resendCode);
        backend.post("check/code", false, this::checkCode);
        backend.post("user/details", true, call -> profile(call.user, call.lang));
        backend.post("user/update", true, this::updateProfile);
        backend.post("promo/code/activate", true, this::activatePromoCode);
        backend.post("user/update/fcm/token", true, this::updateFcmToken);
        backend.post("user/remove/fcm/token", true, call -> {
            call.user.fcmToken = null;
            return obj("message", "Push token removed.");
        });
        backend.post("addresses/list", true, call -> obj("addresses_list", call.user.addresses));
        backend.post("addresses/(\\d+)/save", true, this::saveAddress);
        backend.post("addresses/(\\d+)/delete", true, call -> {
            call.user.addresses.remove(address(call.user, call.id(1)));
            return obj("message", "Address deleted.");
        });
        backend.post("cars/list", true, call -> obj("cars_list", call.user.cars));
        backend.post("cars/(\\d+)/save", true, this::saveCar);
        backend.post("cars/(\\d+)/delete", true, call -> {
            call.user.cars.remove(car(call.user, call.id(1)));
            return obj("message", "Car deleted.");
        });
    }

    /** Phone numbers are keyed without a leading 0, so 0551234567 and 551234567 are one number. */
    static String key(String phone) {
        String digits = phone.replaceAll("\\D", "");
        return digits.startsWith("0") ? digits.substring(1) : digits;
    }

    /** The user with that number, created with an empty profile if new. */
    User user(String phone) {
        return users.computeIfAbsent(key(phone), k -> {
            User user = new User();
            user.id = nextUserId++;
            user.telephone = phone;
            return user;
        });
    }

    User userForToken(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        return tokens.get(authorization.substring("Bearer ".length()).trim());
    }

    JsonObject address(User user, int id) {
        for (JsonObject address : user.addresses) {
            if (address.get("address_id").getAsInt() == id) {
                return address;
            }
        }
        throw StubBackend.ApiError.notFound("address_id", "Address not found.");
    }

    JsonObject car(User user, int id) {
        for (JsonObject car : user.cars) {
            if (car.get("id").getAsInt() == id) {
                return car;
            }
        }
        throw StubBackend.ApiError.notFound("car_id", "Car not found.");
    }

    // ---- login ---------------------------------------------------------------------------------

    private String phone(StubBackend.Call call) {
        String phone = call.required("telephone");
        if (!telephone.matcher(phone).matches()) {
            throw StubBackend.ApiError.invalid("telephone", "The telephone format is invalid.");
        }
        return phone;
    }

    private JsonElement sendCode(String phone) {
        String code = Catalog.digits(4);
        pendingCodes.put(key(phone), code);
        outbox.put(key(phone), code);
        return obj("message", "A verification code was sent to " + phone + ".");
    }

    private JsonElement login(StubBackend.Call call) {
        return sendCode(phone(call));
    }

    private JsonElement resendCode(StubBackend.Call call) {
        String phone = phone(call);
        if (!pendingCodes.containsKey(key(phone))) {
            throw StubBackend.ApiError.invalid("telephone", "Please log in to get a code first.");
        }
        return sendCode(phone);
    }

    private JsonElement checkCode(StubBackend.Call call) {
        String phone = phone(call);
        String code = call.required("code");
        if (!code.equals(pendingCodes.get(key(phone)))) {
            throw StubBackend.ApiError.invalid("code", "The verification code is invalid.");
        }
        pendingCodes.remove(key(phone));
        User user = user(phone);
        // One session per user: a new login ends the one on another device.
        tokens.values().removeIf(holder -> holder == user);
        byte[] secret = new byte[20];
        Catalog.RANDOM.nextBytes(secret);
        String token = HexFormat.of().formatHex(secret);
        tokens.put(token, user);
        int status = user.accountStatus();
        return obj("access_token", token, "status_code", status);
    }

    // ---- profile -------------------------------------------------------------------------------

    JsonElement profile(User user, String lang) {
        Catalog catalog = backend.catalog;
        JsonObject region = user.regionId == null ? null : catalog.find("regions", "id", user.regionId);
        JsonObject country = user.nationalityId == null ? null : catalog.find("countries", "id", user.nationalityId);
        JsonObject details = obj("id", user.id,
                "userCode", String.valueOf(100000 + user.id),
                "full_name", user.fullName,
                "email", user.email,
                "level_name", catalog.levelName(user.points, lang),
                "telephone", user.telephone,
                "gender", user.gender,
                "birth_date", user.birthDate,
                "region_id", user.regionId,
                "region_name", region == null ? null : region.get("region_name"),
                "nationality_id", user.nationalityId,
                "nationality_name", country == null ? null : country.get("name"),
                "account_status", user.accountStatus());
        JsonObject discount = user.discountPercent == null ? null : obj("show_discount_code", true,
                "discount_code", user.discountCode,
                "discount_message", user.discountPercent + "% off every order you place in the app.",
                "discount_value", user.discountPercent + "%");
        Orders.Stats stats = backend.orders.stats(user);
        return obj("user_details", details,
                "total_visits", stats.visits(),
                "discount_details", discount,
                "user_has_discount", discount != null,
                "last_visit_date", stats.lastVisit(),
                "total_savings", (int) Math.round(stats.savings()),
                "total_savings_last_30_days", (int) Math.round(stats.savingsLast30Days()),
                "total_points", user.points,
                "wallet_balance", money(user.wallet));
    }

    private JsonElement updateProfile(StubBackend.Call call) {
        User user = call.user;
        String email = call.text("email");
        if (email != null) {
            if (!EMAIL.matcher(email).matches()) {
                throw StubBackend.ApiError.invalid("email", "The email must be a valid email address.");
            }
            for (User other : users.values()) {
                if (other != user && email.equalsIgnoreCase(other.email)) {
                    throw StubBackend.ApiError.invalid("email", "The email has already been taken.");
                }
            }
        }
        String gender = call.text("gender");
        if (gender != null) {
            gender = gender.toLowerCase(Locale.ROOT);
            if (!gender.equals("male") && !gender.equals("female")) {
                throw StubBackend.ApiError.invalid("gender", "The gender must be male or female.");
            }
        }
        String birthDate = call.text("birth_date");
        if (birthDate != null) {
            try {
                if (LocalDate.parse(birthDate).isAfter(LocalDate.now())) {
                    throw StubBackend.ApiError.invalid("birth_date", "The birth date must be a date before today.");
                }
            } catch (DateTimeParseException e) {
                throw StubBackend.ApiError.invalid("birth_date", "The birth date does not match the format yyyy-MM-dd.");
            }
        }
        Integer nationalityId = call.integer("nationality_id");
        if (nationalityId != null && backend.catalog.find("countries", "id", nationalityId) == null) {
            throw StubBackend.ApiError.invalid("nationality_id", "The selected nationality is invalid.");
        }
        Integer regionId = call.integer("region_id");
        if (regionId != null && backend.catalog.find("regions", "id", regionId) == null) {
            throw StubBackend.ApiError.invalid("region_id", "The selected region is invalid.");
        }
        String fullName = call.text("full_name");
        user.fullName = fullName != null ? fullName : user.fullName;
        user.email = email != null ? email : user.email;
        user.gender = gender != null ? gender : user.gender;
        user.birthDate = birthDate != null ? birthDate : user.birthDate;
        user.nationalityId = nationalityId != null ? nationalityId : user.nationalityId;
        user.regionId = regionId != null ? regionId : user.regionId;
        return profile(user, call.lang);
    }

    private JsonElement activatePromoCode(StubBackend.Call call) {
        String code = call.required("promo_code");
        JsonObject promo = backend.catalog.find("promo_codes", "code", code);
        if (promo == null) {
            throw StubBackend.ApiError.invalid("promo_code", "The promo code is invalid.");
        }
        code = promo.get("code").getAsString();
        if (!call.user.usedPromoCodes.add(code)) {
            throw StubBackend.ApiError.invalid("promo_code", "You have already used this promo code.");
        }
        String message;
        if (promo.has("wallet_credit")) {
            double credit = promo.get("wallet_credit").getAsDouble();
            call.user.wallet = money(call.user.wallet + credit);
            message = String.format(Locale.US, "%.2f have been added to your wallet.", credit);
        } else {
            call.user.discountPercent = promo.get("discount_percent").getAsInt();
            call.user.discountCode = code;
            message = "You now get " + call.user.discountPercent + "% off every order.";
        }
        return obj("success_message", message);
    }

    private JsonElement updateFcmToken(StubBackend.Call call) {
        call.user.fcmToken = call.required("fcm_token");
        String lang = call.text("lang");
        call.user.fcmLang = "ar".equals(lang) ? "ar" : "en";
        return obj("message", "Push token saved.");
    }

    // ---- addresses and cars --------------------------------------------------------------------

    private JsonElement saveAddress(StubBackend.Call call) {
        int id = call.id(1);
        JsonObject existing = id == 0 ? null : address(call.user, id);
        for (String field : new String[] {"title", "type", "street"}) {
            call.required(field);
        }
        Integer regionId = call.integer("region_id");
        JsonObject region = regionId == null ? null : backend.catalog.find("regions", "id", regionId);
        if (region == null || !region.get("delivery").getAsBoolean()) {
            throw StubBackend.ApiError.invalid("region_id", "We do not deliver to the selected region.");
        }
        String phone = call.text("phone");
        if (phone != null && !telephone.matcher(phone).matches()) {
            throw StubBackend.ApiError.invalid("phone", "The phone format is invalid.");
        }
        JsonObject address = obj("address_id", id == 0 ? nextAddressId++ : id);
        for (String field : ADDRESS_FIELDS) {
            address.addProperty(field, call.text(field));
        }
        address.addProperty("region_id", regionId);
        if (existing == null) {
            call.user.addresses.add(address);
        } else {
            call.user.addresses.set(call.user.addresses.indexOf(existing), address);
        }
        return address;
    }

    private JsonElement saveCar(StubBackend.Call call) {
        if (call.id(1) != 0) {
            car(call.user, call.id(1));
        }
        JsonObject brand = backend.catalog.find("car_brands", "id", call.integer("brand_id"));
        if (brand == null) {
            throw StubBackend.ApiError.invalid("brand_id", "The selected brand is invalid.");
        }
        JsonObject color = backend.catalog.find("car_colors", "id", call.integer("color_id"));
        if (color == null) {
            throw StubBackend.ApiError.invalid("color_id", "The selected colour is invalid.");
        }
        String plate = call.required("plate_number");
        for (JsonObject other : call.user.cars) {
            if (other.get("id").getAsInt() != call.id(1) && plate.equalsIgnoreCase(other.get("plate_number").getAsString())) {
                throw StubBackend.ApiError.invalid("plate_number", "This car has already been added.");
            }
        }
        String name = call.text("name");
        JsonObject car = obj("id", call.id(1) == 0 ? nextCarId++ : call.id(1),
                "name", name != null ? name : plate,
                "brand_id", brand.get("id"), "brand_image", brand.get("brand_image"),
                "color_id", color.get("id"), "color_image", color.get("color_image"),
                "plate_number", plate);
        if (call.id(1) == 0) {
            call.user.cars.add(car);
        } else {
            call.user.cars.set(call.user.cars.indexOf(car(call.user, call.id(1))), car);
        }
        return car;
    }
}
