/*
 * Declares an empty interface with no methods, fields or constants.
 */
package com.galrarel.meishe.music;

public interface ApiService {

}
