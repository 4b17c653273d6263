/*
 * Concrete list type fixed to CommonCPDataForSM elements, so the element type is recorded in its
 * superclass.
 */
package com.beltenor.brigade.data.models

import java.util.ArrayList

class CommonCPListForSMResponse : ArrayList<CommonCPDataForSM>()
