package unnamed

/**
 * The v2 home cards the config may list: key (config value), animation, and the card id the
 * home screen's tap handler switches on. Codes follow UiHelpers.categoryKey/rawResourceId.
 */
enum class WineCategories(val categoryKey: String, val rawResourceId: Int, val categoryId: Int) {
    SALES(UiHelpers.categoryKey(1), UiHelpers.rawResourceId(1), 0),
    CUSTOMER(UiHelpers.categoryKey(2), UiHelpers.rawResourceId(2), 1),
    EARNING(UiHelpers.categoryKey(3), UiHelpers.rawResourceId(3), 2),
    BOOK_A_VISIT(UiHelpers.categoryKey(4), UiHelpers.rawResourceId(4), 3),
    INVOICING(UiHelpers.categoryKey(5), UiHelpers.rawResourceId(5), 4),
    EARN_MORE(UiHelpers.categoryKey(6), UiHelpers.rawResourceId(6), 5),
    TRAINING(UiHelpers.categoryKey(7), UiHelpers.rawResourceId(7), 6),
    EVENTS(UiHelpers.categoryKey(8), UiHelpers.rawResourceId(8), 7),
    ADD_TEAM(UiHelpers.categoryKey(9), UiHelpers.rawResourceId(9), 8)
}
