// Stand-in for DKVideoPlayer 2.x PlayerConfig: which player a video view uses.
package com.dueeeke.videoplayer.player;

public class PlayerConfig {
    final IjkPlayer player;

    private PlayerConfig(IjkPlayer player) {
        this.player = player;
    }

    public static class Builder {
        private IjkPlayer player;

        public Builder setCustomMediaPlayer(IjkPlayer player) {
            this.player = player;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(player);
        }
    }
}
