#!/usr/bin/env python3
"""Puts back into the app's R.txt the framework attrs that Debian's framework-res (API 29) lacks.

aapt 1 cannot build android:lStar and the like, so android-prep.sh drops them from the libraries'
resources. The libraries' code still reads them (androidx.core's ColorStateListItem_android_lStar),
so each styleable that a library's R.txt gives such an attr gets its framework id back, in id order,
with its indices renumbered. usage: framework-attrs.py APP_R_TXT LIB_R_TXT...
"""
import re
import sys

FRAMEWORK = {'lStar': 0x01010647, 'fontVariationSettings': 0x01010570, 'ttcIndex': 0x0101056f}

app = sys.argv[1]
lines = open(app).read().splitlines()
arrays = {}
for i, line in enumerate(lines):
    m = re.match(r'int\[\] styleable (\w+) \{ (.*) \}', line)
    if m:
        arrays[m.group(1)] = (i, [int(x, 16) for x in m.group(2).split(', ') if x])
wanted = set()
for lib in sys.argv[2:]:
    for line in open(lib):
        m = re.match(r'int styleable (\w+)_android_(\w+) ', line)
        if m and m.group(2) in FRAMEWORK and m.group(1) in arrays:
            wanted.add((m.group(1), m.group(2)))
for name, attr in sorted(wanted):
    key = 'int styleable %s_android_%s ' % (name, attr)
    if any(line.startswith(key) for line in lines):
        continue
    row, ids = arrays[name]
    new = sorted(ids + [FRAMEWORK[attr]])
    lines[row] = 'int[] styleable %s { %s }' % (name, ', '.join('0x%08x' % x for x in new))
    for i, line in enumerate(lines):
        m = re.match(r'int styleable (%s_\w+) (\d+)$' % name, line)
        if m and int(m.group(2)) < len(ids):
            lines[i] = 'int styleable %s %d' % (m.group(1), new.index(ids[int(m.group(2))]))
    lines.append(key + str(new.index(FRAMEWORK[attr])))
    arrays[name] = (row, new)
open(app, 'w').write('\n'.join(lines) + '\n')
