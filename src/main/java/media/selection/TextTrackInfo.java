package media.selection;

import media.source.SourceTrackGroup;

public final class TextTrackInfo extends TrackInfo {
    /** The language of the selected audio track, if any. */
    public final String selectedAudioLanguage;

    public TextTrackInfo(int groupIndex, SourceTrackGroup playlist, int trackIndex, TrackSelectorParameters parameters,
            int support, String selectedAudioLanguage) {
        super(groupIndex, playlist, trackIndex, parameters, support);
        this.selectedAudioLanguage = selectedAudioLanguage;
    }
}
