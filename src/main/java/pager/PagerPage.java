package pager;

/**
 * The pages of the sinister pager, in pager order: the declaration page, then the claim list.
 */
public enum PagerPage {
    DECLARE,
    LIST
}
