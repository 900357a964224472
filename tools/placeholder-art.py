#!/usr/bin/env python3
"""Writes the placeholder art that code shows as small PNG files: one solid shape each (an oval or a
square, a ring where a stroke is given), at xhdpi (2 px per dp) into src/main/res/drawable-xhdpi.
Colours tell the weather groups and the controls' states apart; night icons are a darker shade.
Usage: python3 tools/placeholder-art.py   (from the project root)"""
import os, struct, zlib

# name, shape, fill (RRGGBB or AARRGGBB), stroke (width dp, colour) or None, size dp
ART = [
    ('ic_add', 'rectangle', 'FFFFFF', None, 24),  # add, white square
    ('ic_marker_fav', 'oval', 'FFB300', None, 24),  # favourite, filled gold circle
    ('ic_marker_not_fav', 'oval', '00000000', (3, '9E9E9E'), 24),  # not a favourite, grey ring
    ('ic_pause', 'rectangle', 'E53935', None, 24),  # pause, red square
    ('ic_play', 'oval', '43A047', None, 24),  # play, green circle
    ('ic_resize_hide', 'rectangle', '212121', None, 24),  # hide tools, black square
    ('ic_resize_show', 'rectangle', 'FFFFFF', None, 24),  # show tools, white square
    ('wx_cloud', 'oval', '90A4AE', None, 48),  # cloudy, mostly cloudy
    ('wx_cloud_night', 'oval', '546E7A', None, 48),  # cloudy, mostly cloudy, night
    ('wx_cold', 'oval', '81D4FA', None, 48),  # cold
    ('wx_cold_night', 'oval', '0277BD', None, 48),  # cold, night
    ('wx_fair', 'oval', 'FFE082', None, 48),  # fair, partly cloudy
    ('wx_fair_night', 'oval', '9E8A4F', None, 48),  # fair, partly cloudy, night
    ('wx_fog', 'oval', 'BCAAA4', None, 48),  # fog, haze, smoke, dust
    ('wx_fog_night', 'oval', '6D4C41', None, 48),  # fog, haze, smoke, dust, night
    ('wx_hot', 'oval', 'E53935', None, 48),  # hot
    ('wx_hot_night', 'oval', 'B71C1C', None, 48),  # hot, night
    ('wx_mix', 'oval', '26A69A', None, 48),  # sleet, freezing rain, rain and snow
    ('wx_mix_night', 'oval', '00695C', None, 48),  # sleet, freezing rain, rain and snow, night
    ('wx_na', 'oval', '9E9E9E', None, 48),  # not available
    ('wx_na_night', 'oval', '424242', None, 48),  # not available, night
    ('wx_rain', 'oval', '1E88E5', None, 48),  # rain, showers, drizzle
    ('wx_rain_night', 'oval', '0D47A1', None, 48),  # rain, showers, drizzle, night
    ('wx_snow', 'oval', 'FAFAFA', (3, '78909C'), 48),  # snow, flurries, blizzard (white on a grey ring)
    ('wx_snow_night', 'oval', 'CFD8DC', (3, '78909C'), 48),  # snow, flurries, blizzard (white on a grey ring), night
    ('wx_storm', 'oval', '8E24AA', None, 48),  # thunderstorms
    ('wx_storm_night', 'oval', '4A148C', None, 48),  # thunderstorms, night
    ('wx_sun', 'oval', 'FFC107', None, 48),  # sunny, clear
    ('wx_sun_night', 'oval', 'B28704', None, 48),  # sunny, clear, night
    ('wx_wind', 'oval', '4DD0E1', None, 48),  # wind
    ('wx_wind_night', 'oval', '00838F', None, 48),  # wind, night
]


def rgba(hex_colour):
    v = int(hex_colour, 16)
    if len(hex_colour) == 6:
        v |= 0xFF000000
    return (v >> 16) & 255, (v >> 8) & 255, v & 255, (v >> 24) & 255


def pixels(shape, fill, stroke, px):
    r = px / 2.0
    width = stroke[0] * 2 if stroke else 0
    for y in range(px):
        row = bytearray(b"\0")  # filter type 0
        for x in range(px):
            d = ((x + .5 - r) ** 2 + (y + .5 - r) ** 2) ** .5 if shape == "oval" else 0
            inside = d <= r
            ring = stroke and inside and d > r - width
            row += bytes(rgba(stroke[1]) if ring else rgba(fill) if inside else (0, 0, 0, 0))
        yield bytes(row)


def png(data, px):
    def chunk(kind, body):
        return struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body) & 0xFFFFFFFF)
    header = struct.pack(">IIBBBBB", px, px, 8, 6, 0, 0, 0)
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", header) + chunk(b"IDAT", zlib.compress(b"".join(data))) + chunk(b"IEND", b"")


out = "src/main/res/drawable-xhdpi"
os.makedirs(out, exist_ok=True)
for name, shape, fill, stroke, size in ART:
    with open(os.path.join(out, name + ".png"), "wb") as f:
        f.write(png(pixels(shape, fill, stroke, size * 2), size * 2))
