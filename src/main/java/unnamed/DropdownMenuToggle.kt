package unnamed

/**
 * The arrow icon that opens or closes an exposed dropdown menu (ExposedDropdownMenuDelegate);
 * ClickDispatcher3 kind 1 toggles it on a tap.
 */
interface DropdownMenuToggle {
    fun toggleDropdown()
}
