/*
 * Holds the programs an item is eligible for, shown under a fixed "Eligible For" headline, with
 * one small lightbox image and a title per program. It is a plain class with hand-written equals,
 * hashCode and toString. These use the id, headline, list and precache flag but not the derived
 * headline or image view states.
 */
package com.caltano.platform.ui.componentCore

public class SwiftlyProgramEligibilityViewState(
  public val eligibleFor: List<EligibleForViewState>,
) : ViewState {
  /**
   * Every instance has this same empty id, so it never tells two instances apart.
   */
  public override val id: String = ""

  public val headlineText: String = "Eligible For"
  public val shouldPrecacheImages: Boolean = true

  public val headlineViewState: SwiftlyHeadlineViewState.Simple =
    SwiftlyHeadlineViewState.Simple(
      title = headlineText,
    )

  /**
   * The id, headline and precache flag are constants. In practice equality is therefore decided by
   * eligibleFor, compared element by element in order using EligibleForViewState.equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SwiftlyProgramEligibilityViewState) return false

    if (id != other.id) return false
    if (headlineText != other.headlineText) return false
    if (eligibleFor != other.eligibleFor) return false

    return shouldPrecacheImages == other.shouldPrecacheImages
  }

  /**
   * This uses the same fields, in the same order, as equals, so equal instances hash equally. Keep
   * the two in step when adding fields.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + headlineText.hashCode()
    result = 31 * result + eligibleFor.hashCode()
    result = 31 * result + shouldPrecacheImages.hashCode()
    return result
  }

  override fun toString(): String =
    "SwiftlyProgramEligibilityViewState(id=$id, headlineText=$headlineText, eligibleFor=$eligibleFor, " +
      "shouldPrecacheImages=$shouldPrecacheImages)"

  public class EligibleForViewState(
    public val imageSource: SwiftlyImageSource.Remote,
    public val titleText: String,
  ) : ViewState {
    public override val id: String = ""

    /**
     * The image view state is derived from imageSource and left out of equals. Two items with the
     * same source and title are therefore equal.
     */
    public val imageViewState: SwiftlyImageViewState = SwiftlyImageViewState(
      source = imageSource,
      size = SwiftlyImageSize.XSmall,
      padding = SwiftlyImagePadding.None,
      background = SwiftlyImageBackground.Lightbox,
    )
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EligibleForViewState) return false

      if (id != other.id) return false
      if (imageSource != other.imageSource) return false
      if (titleText != other.titleText) return false

      return true
    }

    /**
     * This hashes exactly the fields that equals compares.
     */
    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + imageSource.hashCode()
      result = 31 * result + titleText.hashCode()
      return result
    }

    override fun toString(): String =
      "EligibleForViewState(id=$id, imageSource=$imageSource, titleText=$titleText)"
  }
}
