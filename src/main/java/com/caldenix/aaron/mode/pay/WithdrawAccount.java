/*
 * Stores a withdrawal account and converts it to and from a flat JSON object with the keys name,
 * account and phone.
 */
package com.caldenix.aaron.mode.pay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account a withdrawal is paid to: the holder's name, the account and a phone number. It is
 * kept on the device as the JSON of toJsonStr.
 */
public class WithdrawAccount {

    public String name = "";
    public String account = "";
    public String phone = "";

    public WithdrawAccount(String name, String account, String phone) {
        this.name = name;
        this.account = account;
        this.phone = phone;
    }

    /**
     * Reads the JSON written by toJsonStr; missing keys stay empty.
     */
    public WithdrawAccount(String json) {
        // On invalid JSON the exception is printed and the fields keep their empty-string
        // initializers. Example: {"name":"A"} gives name "A" and empty account and phone.
        try {
            JSONObject object = new JSONObject(json);
            name = object.optString("name", "");
            account = object.optString("account", "");
            phone = object.optString("phone", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String toJsonStr() {
        JSONObject object = new JSONObject();
        try {
            object.put("name", name);
            object.put("account", account);
            object.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Round trip: an account built from three strings, written with toJsonStr and read back by
        // the String constructor, gets the same three values.
        return object.toString();
    }
}
