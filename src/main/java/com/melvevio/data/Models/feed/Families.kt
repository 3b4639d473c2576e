/*
 * Gives a list of FamiliesItem entries its own type, adding no members beyond those of ArrayList.
 */
package com.melvevio.data.Models.feed

import java.util.ArrayList

class Families : ArrayList<FamiliesItem>()
