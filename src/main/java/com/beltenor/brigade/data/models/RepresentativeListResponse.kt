/*
 * Names a list of Representative items and adds no members of its own.
 */
package com.beltenor.brigade.data.models

class RepresentativeListResponse : ArrayList<Representative>()
