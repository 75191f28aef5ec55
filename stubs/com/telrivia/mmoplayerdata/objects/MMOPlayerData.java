// Stand-in for MMOPlayerData's player data: the nickname only.
package com.telrivia.mmoplayerdata.objects;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class MMOPlayerData {

    private final String nickname;
}
