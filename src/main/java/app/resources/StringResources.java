package app.resources;

/**
 * A class defining symbolic name to resource identifier mappings for
 * strings.
 */
public final class StringResources {

    /**
     * The {@code mtrl_badge_content_description} resource identifier.
     */
    public static final int mtrl_badge_content_description;

    static {
        // As a blank final, this field is not a compile-time constant and is read at run time.
        mtrl_badge_content_description = 2131623938;
    }

}
