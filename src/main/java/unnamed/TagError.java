/*
 * Names the kinds of tag problems that can be reported, ending with Unknown.
 */
package unnamed;

public enum TagError {
    FatalTagMissing,
    NotAllowedTag,
    RequiredParentMissing,
    UnclosedTag,
    UniqueTagDuplicated,
    Deprecated,
    UnpermittedChild,
    Unknown
}
