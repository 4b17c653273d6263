/*
 * Named list type of profile update entries, usable wherever an ArrayList is expected.
 */
package com.beltenor.brigade.data.models

class PendingProfileUpdateResp : ArrayList<ProfileUpdateData>()
