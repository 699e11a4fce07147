/*
 * Gson type token for HashMap<Int, Int>, used to decode the stored cart map.
 */
package app.storage

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class CartMapTypeToken : TypeToken<HashMap<Int, Int>>()
