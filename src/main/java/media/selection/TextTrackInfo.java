/*
 * Extends TrackInfo with the language context that a text track is judged against.
 */
package media.selection;

import media.source.SourceTrackGroup;

public final class TextTrackInfo extends TrackInfo {
    /** The language of the selected audio track, if any. */
    public final String selectedAudioLanguage;

    /**
     * Passes the common track data up unchanged and stores only the extra language.
     */
    public TextTrackInfo(int groupIndex, SourceTrackGroup trackGroup, int trackIndex, TrackSelectorParameters parameters,
            int support, String selectedAudioLanguage) {
        super(groupIndex, trackGroup, trackIndex, parameters, support);
        this.selectedAudioLanguage = selectedAudioLanguage;
    }
}
